/*
 * Main activity: it keeps the screen on, gives the AdsMogo default interstitial an app key, this
 * activity and a listener, and removes that instance in onDestroy. showInterstitial and
 * cancelInterstitial act only when the manager holds a default interstitial. Back must be pressed
 * twice within 1500 ms to exit, and a single press only shows a toast. The other lifecycle
 * callbacks only log.
 */
package com.game.BrainStorm;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.adsmogo.interstitial.AdsMogoInterstitialListener;
import com.adsmogo.interstitial.AdsMogoInterstitialManager;

import java.util.Date;

public class MainActivity extends Activity {
	private static boolean adShowing = false;
	/**
	 * Time in ms of the last back press that showed the toast; it starts at 0, so the first press
	 * always shows the toast.
	 */
	private long lastBackPressTime;
	private String appKey = "YOUR_ADSMOGO_APP_KEY";
	AdsMogoInterstitialListener listener = new InterstitialAdListener(this);
	
	public void showInterstitial() {
		if (AdsMogoInterstitialManager.shareInstance().containDefaultInterstitia()) {
			AdsMogoInterstitialManager.shareInstance().defaultInterstitial().interstitialShow(true);
		}
	}
	
	public void cancelInterstitial() {
		if (AdsMogoInterstitialManager.shareInstance().containDefaultInterstitia()) {
			AdsMogoInterstitialManager.shareInstance().defaultInterstitial().interstitialCancel();
		}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	System.out.println("onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
        
        // The key and the init activity are set before the shared instance's default interstitial
        // is fetched and given its listener.
        AdsMogoInterstitialManager.setDefaultInitAppKey(this.appKey);
		AdsMogoInterstitialManager.setInitActivity(this);
		AdsMogoInterstitialManager.shareInstance().defaultInterstitial().setAdsMogoInterstitialListener(this.listener);
    }
    
	@Override
	protected void onDestroy() {
    	System.out.println("onDestroy");
		super.onDestroy();
		AdsMogoInterstitialManager.shareInstance().removeDefaultInterstitialInstance();
	}

    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
    	boolean result = false;
    	Date now;
        switch (keyCode) {  
        case KeyEvent.KEYCODE_BACK:            	
        	now = new Date();
        	// Example: presses at 10000 and 11200 ms are 1200 ms apart, which is under 1500, so
        	// super handles the second one. A third press at 13000 is 1800 ms after 11200, so it
        	// shows the toast and resets the time.
        	if (now.getTime() - this.lastBackPressTime < 1500) {
        		result = super.onKeyDown(keyCode, event);
        	}
        	else {
        		lastBackPressTime = now.getTime();
        		Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
        		// Returning true consumes the first press, so the activity stays open.
        		result = true;
        	}
        }
        // Keys other than back fall through and return false without reaching super.
        return result;  
    } 
	
	@Override
	protected void onPause() {
		super.onPause();
    	System.out.println("onPause");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
    	System.out.println("onRestart");
	}

	@Override
	protected void onResume() {
		super.onResume();
    	System.out.println("onResume");
	}

	@Override
	protected void onStart() {
		super.onStart();
    	System.out.println("onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
    	System.out.println("onStop");
	}

}
