package com.evtato.life;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.evtato.life.database.DbConnection;
import com.evtato.life.database.NoteMoneyDb;
import com.evtato.life.help.AppInfo;
import com.evtato.life.help.AssetCopier;

import java.io.File;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.StubServer;

/**
 * The host's part of a run: what the device and the installer do before the app starts.
 */
public final class AppHost {

	/**
	 * Stand-in for the outside servers, started once for the whole run.
	 */
	public static StubServer server;

	/**
	 * Starts the stub server once, mounts external storage and makes the app's data folder
	 * without a database, as a fresh install in a fresh process (no database handle open).
	 */
	public static void install() throws Exception {
		// The server lives for the whole run, so only the first install starts it.
		if (server == null) {
			server = new StubServer();
			server.start();
		}
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Both handles are closed before the file is deleted, so the next open creates a new
		// database rather than keeping the old one.
		DbConnection.closeDatabase();
		NoteMoneyDb.closeDatabase();
		File dir = new File(AppInfo.databasePath);
		dir.mkdirs();
		// The delete result is ignored, so a missing file is fine.
		new File(dir, AppInfo.databaseName).delete();
	}

	/**
	 * A fresh install whose database is already in place, as LoadThread leaves it.
	 */
	public static void installWithData() throws Exception {
		install();
		// The copy comes after install, so it lands in the freshly emptied folder.
		new AssetCopier(RuntimeEnvironment.getApplication()).copyFromAssets();
	}

	/**
	 * Runs the main looper until the activity starts another one.
	 *
	 * @return the started intent, or null after ten seconds
	 */
	public static Intent waitForStart(Activity activity) throws InterruptedException {
		// 200 rounds of 50 ms is about ten seconds.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(50);
		}
		return null;
	}
}
