package com.evtato.life;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Handle initiation operations of this application.
 */
final class LoadHandler extends Handler {
	
	/**
	 * Load activity page.
	 */
	final Load load;
	
	/**
	 * @param load 
	 * 		Load activity page.
	 */
	LoadHandler(final Load load) {
		super();
		this.load = load;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only 0 and 3 are handled; 1 and 2 are sent by LoadThread but ignored here.
		switch (msg.what) {
		// initiation complete
		case 0:
			// If back was pressed the load page has already finished, so the index page is not
			// opened.
			if (!this.load.backPressed) {
				Intent intent = new Intent(this.load, Index.class);
				this.load.startActivity(intent);
				this.load.finish();
			}
			break;
		// initiation failed
		case 3:
			Toast.makeText(
					this.load.getApplicationContext(),
					"初始化失败，请重新安装应用",
					Toast.LENGTH_LONG)
				.show();
			// On failure the load page stays open with no next step.
			break;
		}
	}
}
