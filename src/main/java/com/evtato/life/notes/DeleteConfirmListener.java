/*
 * Handles the confirm button of the delete dialog: deletes the note whose id the owning
 * NotesContent holds, then dismisses the dialog and closes that screen.
 */
package com.evtato.life.notes;

import android.content.DialogInterface;

import com.evtato.life.database.NoteDao;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final NotesContentDeleteListener owner;

	DeleteConfirmListener(NotesContentDeleteListener listener) {
		owner = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// A failed delete is only logged; the dialog still closes and the screen still finishes.
		try {
			NoteDao.deleteById(owner.activity.noteId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.dismiss();
		owner.activity.finish();
	}
}
