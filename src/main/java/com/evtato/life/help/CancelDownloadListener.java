/*
 * Cancel button of the download dialog: dismisses it and raises the shared cancelled flag, which
 * ends the download loop after its current read.
 */
package com.evtato.life.help;

import android.content.DialogInterface;

final class CancelDownloadListener implements DialogInterface.OnClickListener {
	final UpdateChecker updater;

	CancelDownloadListener(UpdateChecker checker) {
		updater = checker;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		updater.cancelled = true;
	}
}
