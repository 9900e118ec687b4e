/*
 * Update-button action: opens the app's store page, and if starting that activity throws, falls
 * back to downloading the file directly.
 */
package com.evtato.life.help;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.evtato.life.R;

final class MarketOpenListener implements DialogInterface.OnClickListener {
	final UpdateChecker updater;

	MarketOpenListener(UpdateChecker checker) {
		updater = checker;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		try {
			updater.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evtato.life")));
		} catch (Exception e) {
			AlertDialog.Builder builder = new AlertDialog.Builder(updater.context);
			builder.setTitle(R.string.soft_updating);
			View progress = LayoutInflater.from(updater.context).inflate(R.layout.softupdate_progress, null);
			updater.progressBar = (ProgressBar) progress.findViewById(R.id.update_progress);
			builder.setView(progress);
			// Cancel only raises the flag; the thread notices it after its current read.
			builder.setNegativeButton(R.string.soft_update_cancel, new CancelDownloadListener(updater));
			updater.downloadDialog = builder.create();
			updater.downloadDialog.show();
			(new DownloadThread(updater)).start();
			e.printStackTrace();
		}
	}
}
