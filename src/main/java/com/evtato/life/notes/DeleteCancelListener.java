/*
 * Handles the cancel button of the delete confirmation dialog by dismissing the dialog, so the
 * note and the screen stay as they are.
 */
package com.evtato.life.notes;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
	final NotesContentDeleteListener owner;

	DeleteCancelListener(NotesContentDeleteListener listener) {
		owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
