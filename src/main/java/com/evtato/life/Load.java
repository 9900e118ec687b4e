package com.evtato.life;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

/**
 * Load activity.
 */
public class Load extends Activity {
	
	/**
	 * Goes true when back button is pressed, therefore the index page will not be started.
	 */
	boolean backPressed = false;
	
	/**
	 * Handle database initiation process.
	 */
	Handler handler = new LoadHandler(this);
	
	/**
	 * Initiate application's default settings and database.
	 */
	private Thread initThread = new LoadThread(this);
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back during loading marks the flag so LoadHandler will not open the index page once
		// loading finishes.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				// finish loading the index page
				backPressed = true;
				this.finish();
				// Returning false without calling super keeps the default back handling from
				// running as well.
				return false;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_load);
		// The thread does file work off the UI thread and reports through the handler.
		this.initThread.start();
	}
}
