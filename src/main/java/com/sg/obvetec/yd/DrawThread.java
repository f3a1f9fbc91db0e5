/*
 * Render loop for a GCanvas: each pass waits out the rest of GMIDlet.sleepTime, counts the frame
 * in GMIDlet.gameIndex and calls paint on the locked surface. It runs only while isViewOn is true,
 * which must be set before start.
 */
package com.sg.obvetec.yd;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

public class DrawThread extends Thread {
	boolean isViewOn;
	SurfaceHolder surfaceHolder;
	GCanvas father;
	long lastTime, fps,delay,lastDelay;
	long curTime;
	boolean flag;

	public DrawThread(GCanvas father, SurfaceHolder surfaceHolder) {
		this.father = father;
		this.surfaceHolder = surfaceHolder;
		
		flag = true;
	}


	@Override
	public void run() {
		Canvas c = null;
		while (isViewOn) {
			try {
				c = null;
				curTime = System.currentTimeMillis();
				fps = curTime-lastTime;
				lastTime = curTime;
				
				// Pad the frame out to the target frame time
				if(fps<GMIDlet.sleepTime){
					Thread.sleep(GMIDlet.sleepTime - fps);
					// Advancing lastTime by the sleep makes the next gap count from wake-up, e.g.
					// a 30 ms frame sleeps 50 ms.
					lastTime += GMIDlet.sleepTime - fps;
				}
				
				lastDelay = delay;
				delay = lastTime;
				c = surfaceHolder.lockCanvas();
				c.drawColor(Color.BLACK);
				GMIDlet.gameIndex++;
				synchronized (surfaceHolder) {
					father.paint(c);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (c != null)
					surfaceHolder.unlockCanvasAndPost(c);
			}
		}
	}
}
