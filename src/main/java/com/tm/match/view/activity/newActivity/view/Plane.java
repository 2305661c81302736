/*
 * Base enemy sprite that holds the shared movement state and lets subclasses supply the bitmap,
 * drawing and release. logic moves it down by speed each frame, flags it dead past the bottom of
 * the screen and invisible until its lower edge enters, then calls moveLogic. moveLogic bounces it
 * horizontally between the borders set in setScreenWH. When isCrazy or isLimit is set, it instead
 * steers the sprite around a diagonal loop bounded by the upper and lower borders. isCollide tests
 * whether a point falls strictly inside the sprite's rectangle.
 */
package com.tm.match.view.activity.newActivity.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 飞机类
 * 主要负责 飞机组件的 移动逻辑，边界判断，飞机的绘制
 */
public class Plane extends PlaneObject {

    private Bitmap boosPlane;

    private Bitmap bossPlane_crazy;

    private Bitmap boosPlaneBomb;

    /**
     * Heading codes: 6 right, 5 left, 4 down-right, 2 up-right, and 12 left on the loop's return
     * leg.
     */
    private int direction = 6;

    protected int score;

    // left border boundary
    private float leftBorder;

    // right border boundary
    private float rightBorder;

    // top border boundary
    private float upBorder;

    // foot border boundary
    private float downBorder;

    // speed
    protected int speed;

    protected boolean isVisible;

    private boolean isCrazy;

    private boolean isLimit;

    /**
     * initBitmap is overridable and runs here, before subclass field initializers, so any field a
     * subclass assigns in it must have no initializer.
     */
    public Plane(Resources r) {
        super(r);
        initBitmap();

    }

    /**
     * Example: a width of 1080 and a 100 px plane give leftBorder -50 and rightBorder 1030,
     * letting half the plane leave either side; downBorder is two thirds of the height.
     */
    public void setScreenWH(float screen_width,
                            float screen_height) {
        super.setScreenWH(screen_width, screen_height);
        leftBorder = -object_width / 2;
        rightBorder = screen_width - object_width / 2;
        upBorder = 0;
        downBorder = screen_height * 2 / 3;
        //限制boss飞机活动范围 3分之2
    }

    public void drawSelf(Canvas canvas) {
    }

    //碰撞检测
    public boolean isCollide(Float tankX, Float tankY) {

        // True only when object_x < tankX < object_x + object_width and the same holds on y; a
        // point exactly on an edge does not count.
        if (object_x > tankX
                || object_x + object_width > tankX) {
            if (tankX > object_x) {
                if (object_y > tankY
                        || object_y + object_height > tankY) {
                    if (tankY > object_y) {
                        return true;
                    }
                }

            }

        }
        return false;
    }

    public void release() {
    }

    protected void initBitmap() {
    }

    @Override
    public void logic() {

        if (object_y < screen_height) {
            object_y += speed;
        } else {
            isAlive = false;
        }

        if (object_y + object_height > 0) {
            isVisible = true;
        } else {
            isVisible = false;
        }

        moveLogic();// bossFly 移动逻辑

    }

    public void moveLogic() {
        // In the plain case the sprite bounces: with rightBorder 1030, x at 1020 and speed 19, x
        // becomes 1039 and the heading flips to 5.
        if(!isCrazy && !isLimit){
            if ((object_x < rightBorder) && direction == 6) {
                object_x += speed;
                if (object_x >= rightBorder) {
                    direction = 5;
                }
            }

            if (object_x > leftBorder && direction == 5) {
                object_x -= speed;
                if (object_x <= leftBorder) {
                    direction = 6;
                }
            }

        }else {
            //reset
            if(direction == 6) {
                // The loop has no state 6, so entering it switches to left first.
                direction = 5;
            }

            // The loop then runs 5 left to leftBorder, 2 up-right to rightBorder or upBorder, 12
            // left to leftBorder, and 4 down-right to rightBorder or downBorder, then back to 5.
            if ((object_x < rightBorder)
                    && (object_y < downBorder)
                    && direction == 4) {

                object_x += speed;
                object_y += speed;
                if (object_x >= rightBorder
                        || object_y >= downBorder) {
                    direction = 5;
                }
            }

            if (object_x > leftBorder && direction == 5) {
                object_x -= speed;
                if (object_x <= leftBorder) {
                    direction = 2;
                }
            }

            if ((object_x < rightBorder)
                    && (object_y > upBorder)
                    && direction == 2) {
                object_x += speed;
                object_y -= speed;
                if (object_x >= rightBorder
                        || object_y <= upBorder) {
                    direction = 12;
                }
            }

            if (object_x > leftBorder && direction == 12) {
                object_x -= speed;
                if (object_x <= leftBorder) {
                    direction = 4;
                }
            }
        }
    }
}
