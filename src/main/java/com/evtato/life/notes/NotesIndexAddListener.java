/*
 * Opens NotesAdd from the list screen; NotesIndex reloads its list in onResume when the user
 * returns.
 */
package com.evtato.life.notes;

import android.content.Intent;
import android.view.View;

final class NotesIndexAddListener implements View.OnClickListener {
	final NotesIndex activity;

	NotesIndexAddListener(NotesIndex index) {
		activity = index;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, NotesAdd.class);
		activity.startActivity(intent);
	}
}
