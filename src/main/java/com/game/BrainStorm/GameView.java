package com.game.BrainStorm;

import android.content.Context;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.concurrent.TimeUnit;

/**
 * Surface view that redraws the board on its own thread about every 200 ms while the surface
 * exists.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener, Runnable {
	private Context context;
	private SurfaceHolder holder;
	private volatile boolean running;
	private Thread thread;
	private GameController controller;
	private AudioManager audio;
	
	public GameView(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		this.holder = this.getHolder();
		this.holder.addCallback(this);
		this.setOnTouchListener(this);
		this.audio = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
		System.out.println("GameView");
	}
	
	public GameView(Context context) {
		super(context);
		this.context = context;
		this.holder = this.getHolder();
		this.holder.addCallback(this);
		this.setOnTouchListener(this);
		this.audio = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
		System.out.println("GameView");
	}
	
	/**
	 * Returning false leaves the touch unconsumed, so other handlers still receive it.
	 */
	public boolean onTouch(View v, MotionEvent e) {
		if (this.controller.onTouch((int)e.getX(), (int)e.getY())) {
			this.audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
		}
		return false;
	}
	
	public void run() {
		Canvas c = null;
		while (this.running) {
			try {
				// lockCanvas can return null, so the board is drawn and the canvas unlocked only when
				// one was obtained.
				c = this.holder.lockCanvas();
				if (c != null) {
					this.controller.draw(c);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (c != null) {
					this.holder.unlockCanvasAndPost(c);
				}
			}
			try {
				// The fixed 200 ms pause limits redraws to about five per second.
				TimeUnit.MILLISECONDS.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void setRunning(boolean running) {
		this.running = running;
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		System.out.println("surfaceChanged");
	}
	
	public void surfaceCreated(SurfaceHolder holder) {
		System.out.println(this.controller);
		// The controller is kept when the surface is recreated, so game state survives destroy and
		// create.
		if (this.controller == null) {
			this.controller = new GameController(this.context, this.getWidth(), this.getHeight());
		}
		this.running = true;
		// Each creation starts a new draw thread; surfaceDestroyed has waited for the previous one.
		this.thread = new Thread(this);
		this.thread.start();
		System.out.println("surfaceCreated");
	}
	
	public void surfaceDestroyed(SurfaceHolder holder) {
		System.out.println("surfaceDestroyed");
		// The loop stops after its current frame; this method waits for the thread to exit.
		this.running = false;
		try {
			this.thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
