/*
 * Shared state for the update flow, read and written by the threads, listeners and handler. The
 * handler is created in the constructor and binds to the constructing thread's Looper, so the
 * checker must be built on a thread that has one, normally the UI thread.
 */
package com.evtato.life.help;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ProgressBar;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

public final class UpdateChecker {
	boolean cancelled;
	Context context;
	Handler handler;
	HashMap updateInfo;
	ProgressBar progressBar;
	ProgressDialog checkDialog;
	Dialog downloadDialog;
	String downloadDir;
	int progress;

	public UpdateChecker(Context context) {
		cancelled = false;
		handler = new UpdateHandler(this);
		this.context = context;
	}

	/**
	 * Fetches update info and compares its versioncode with the installed code, e.g. "12" against
	 * 11 gives true; if parsing throws, any map from an earlier call is kept.
	 */
	final boolean hasNewVersion() {
		int versionCode = AppInfo.getVersionCode(context);

		try {
			String url = "http://www.updates.example/data/update.xml";
			String response = HttpClient.get(url, "");
			ByteArrayInputStream inputStream = new ByteArrayInputStream(
					response.getBytes("utf-8"));
			updateInfo = UpdateInfoParser.parse(inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return updateInfo != null
				&& Integer.valueOf((String) updateInfo.get("versioncode"))
						.intValue() > versionCode;
	}

	public final void startCheck() {
		new CheckUpdateThread(this).start();
	}

	public final void startSilentCheck() {
		new SilentCheckThread(this).start();
	}
}
