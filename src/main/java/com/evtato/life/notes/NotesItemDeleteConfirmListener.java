/*
 * On the confirm button, deletes the note at the remembered list position through the note DAO,
 * then reloads the list and closes the dialog.
 */
package com.evtato.life.notes;

import android.content.DialogInterface;

import com.evtato.life.database.NoteDao;
import com.evtato.life.model.Note;

final class NotesItemDeleteConfirmListener implements DialogInterface.OnClickListener {
	final NotesLongClickListener parent;
	private final int position;
	NotesItemDeleteConfirmListener(NotesLongClickListener parent, int position) {
		this.parent=parent;
		this.position=position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			NoteDao.deleteById(((Note)parent.index.notes.get(position)).getId());
		} catch (Exception e) {
			// A failed delete is only logged, and the list is still refreshed below.
			e.printStackTrace();
		}
		parent.index.refreshList();
		dialog.dismiss();
	}
}
