/*
 * Opens the NotesStat screen for a result with request code 1; NotesIndex.onActivityResult
 * switches months when the result code is 1.
 */
package com.evtato.life.notes;

import android.content.Intent;
import android.view.View;

final class StatOpenListener implements View.OnClickListener {
	final NotesIndex owner;

	StatOpenListener(NotesIndex index) {
		owner = index;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner, NotesStat.class);
		owner.startActivityForResult(intent, 1);
	}
}
