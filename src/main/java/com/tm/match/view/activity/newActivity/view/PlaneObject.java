/*
 * Shared base state for the game's sprites. Coordinates, size and screen bounds are protected
 * fields that subclasses and the view in the same package read directly.
 */
package com.tm.match.view.activity.newActivity.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 游戏里会动的物体的基类：位置、大小、所在画面的大小、是否存活，以及画笔和取图用的资源。
 * 子类在 initBitmap 里定下 object_width / object_height，在 logic 里移动，在 drawSelf 里绘制。
 */
public abstract class PlaneObject {
    protected float object_x;
    protected float object_y;
    protected float object_width;
    protected float object_height;
    protected float screen_width;
    protected float screen_height;
    /**
     * PlaneView reads this to decide respawning and whether a tap can hit; this class never sets
     * it.
     */
    protected boolean isAlive;
    protected Paint paint;
    protected Resources resources;

    /**
     * Each object gets its own Paint.
     */
    public PlaneObject(Resources resources) {
        this.resources = resources;
        this.paint = new Paint();
    }

    public void setScreenWH(float screen_width, float screen_height) {
        this.screen_width = screen_width;
        this.screen_height = screen_height;
    }

    /** 放到起点 (startX, startY)；子类随后定下自己的速度与位置并设为存活。 */
    public void initial(int screenWidth, float startX, float startY) {
        // Only the width is refreshed here; screen_height keeps whatever setScreenWH last stored.
        screen_width = screenWidth;
        object_x = startX;
        object_y = startY;
    }

    public abstract void drawSelf(Canvas canvas);

    public abstract void logic();
}
