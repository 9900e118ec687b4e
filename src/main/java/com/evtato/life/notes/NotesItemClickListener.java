/*
 * Opens the content screen for the tapped note, passing the note's id under "notes_id" rather than
 * the note itself.
 */
package com.evtato.life.notes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evtato.life.model.Note;

public final class NotesItemClickListener implements AdapterView.OnItemClickListener {
	final NotesIndex index;

	public NotesItemClickListener(NotesIndex notesIndex) {
		index=notesIndex;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// The position indexes the same notes list that the adapter draws from.
		Note note = (Note) index.notes.get(position);
		Intent intent = new Intent(index, NotesContent.class);
		intent.putExtra("notes_id", note.getId());
		index.startActivity(intent);
	}
}
