/*
 * Button listener that only dismisses the dialog and leaves the checker untouched; it is wired to
 * the later choice of the new-version dialog.
 */
package com.evtato.life.help;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
	final UpdateChecker updater;

	DismissListener(UpdateChecker checker) {
		updater = checker;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
