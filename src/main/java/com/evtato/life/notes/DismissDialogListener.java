/*
 * Closes the month picker dialog it was built with, leaving the year and month shown by NotesIndex
 * unchanged.
 */
package com.evtato.life.notes;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
	final NotesIndex owner;
	private final Dialog dialog;

	DismissDialogListener(NotesIndex index, Dialog dialog) {
		owner = index;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
