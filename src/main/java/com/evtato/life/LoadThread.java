package com.evtato.life;

import com.evtato.life.help.AppInfo;
import com.evtato.life.help.AssetCopier;

import java.io.File;

/**
 * Process initiation tasks.
 */
final class LoadThread extends Thread {
	
	/**
	 * Load activity page.
	 */
	final Load load;
	
	/**
	 * @param load
	 * 		Load activity page.
	 */
	LoadThread(final Load load) {
		super();
		this.load = load;
	}
	
	@Override
	public final void run() {
		try {
			// A fixed 800 ms pause keeps the load screen visible, given as a minimum.
			sleep(800);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		// copy database from assets
		File file = new File(
				AppInfo.databasePath,
				AppInfo.databaseName);
		// check database file length, determine whether to overwrite it (if length is not satisfactory)
		if (!file.exists()
				|| file.length() < 512000L) {
			this.load.handler.sendEmptyMessage(1);
			AssetCopier copier = new AssetCopier(this.load);
			if (copier.copyFromAssets()) {
				this.load.handler.sendEmptyMessage(2);
			} else {
				this.load.handler.sendEmptyMessage(3);
				// Stop here so message 0 is never sent after a failed copy.
				return;
			}
		}
		
		try {
			sleep(800);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		// Message 0 lets the handler open the index page on the main thread.
		this.load.handler.sendEmptyMessage(0);
	}
}
