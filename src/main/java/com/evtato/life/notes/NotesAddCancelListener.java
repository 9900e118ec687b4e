/*
 * Closes the note-writing screen without saving what was typed.
 */
package com.evtato.life.notes;

import android.view.View;

final class NotesAddCancelListener implements View.OnClickListener {
	final NotesAdd activity;

	NotesAddCancelListener(NotesAdd add) {
		activity = add;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
