/*
 * A falling enemy sprite drawn from the five_palen image. It drifts sideways on a sine wobble
 * while moving down the screen and dies once it passes the bottom edge.
 */
package com.tm.match.view.activity.newActivity.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.tm.match.R;

import java.util.Random;

public class FivePlane extends Plane {
	
	public static int sumCount = 10;
    private Bitmap smallPlane;
    /**
     * Static, so the count is shared by every FivePlane and staggers their starting heights; it
     * wraps to 0 after sumCount spawns.
     */
    private static int currentCount = 0;
    
    public FivePlane(Resources r) {
    	super(r);
    }

	@Override
	public void initial(int screenWidth, float startX, float startY) {
		super.initial(screenWidth, startX, startY);
		isAlive = true;
		Random r = new Random();
        // Speed is one of 19, 25 or 31 pixels per frame.
        speed = r.nextInt(3) * 6 + 19;
        object_x = r.nextInt((int) (screen_width-object_width));
        // Starts above the screen at odd multiples of the height: count 0 gives -h and count 1
        // gives -3h, leaving a one-plane gap between spawns.
        object_y = -object_height * (currentCount*2+1);
        currentCount++;
    	//随机数，赋予飞机初始X，Y值，差异化设定。
        if(currentCount>=sumCount){
			currentCount=0;
		}
	}

	@Override
	public void initBitmap() {
		
		// Runs from the Plane constructor, so the width and height are known before initial uses
		// them.
		smallPlane = BitmapFactory.decodeResource(resources, R.mipmap.five_palen);
        object_width = smallPlane.getWidth();
        object_height = smallPlane.getHeight();
	}

	@Override
	public void drawSelf(Canvas canvas) {
		if (isAlive) {
			if (isVisible) {
        		canvas.save();
				canvas.clipRect(object_x, object_y, object_x + object_width, object_y + object_height);
				canvas.drawBitmap(smallPlane, object_x, object_y, paint);
				canvas.restore();
			}
			// logic runs from drawSelf, so the plane advances once per drawn frame, even while
			// still hidden above the screen.
			logic();
		}
	}

	@Override
	public void release() {
		if (!smallPlane.isRecycled()) {
			smallPlane.recycle();//回收图片
		}
	}

	@Override
	public void logic() {
		Random r = new Random();
		// Each frame moves down by speed and shifts x by up to ±20 px, using the sine of the new y
		// taken in radians.
		if (object_y < screen_height) {
			object_y += speed;
			
			/*-------正弦函数图像------*/
			object_x = (float) (object_x + Math.sin(object_y) * 20);
			
		} else {
			isAlive = false;//当飞机飞出屏幕时，将飞机设置为不存活的状态
		}
		if (object_y + object_height > 0) {
			isVisible = true;//只有在屏幕中的飞机，才需要绘制
		} else {
			isVisible = false;		}
	}

}
