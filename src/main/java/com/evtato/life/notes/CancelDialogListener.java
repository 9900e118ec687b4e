/*
 * Closes the delete confirmation dialog from its negative button, leaving the notes and the list
 * as they were.
 */
package com.evtato.life.notes;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	/**
	 * The parent is stored but never read here.
	 */
	final NotesLongClickListener parent;
	CancelDialogListener(NotesLongClickListener parent) {
		this.parent=parent;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
