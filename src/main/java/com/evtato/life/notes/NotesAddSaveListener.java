package com.evtato.life.notes;

import android.view.View;
import android.widget.Toast;

import com.evtato.life.database.DbConnection;
import com.evtato.life.model.Note;

/**
 * Saves the new note, but only when both the title and the content have text other than
 * whitespace.
 */
final class NotesAddSaveListener implements View.OnClickListener {
	final NotesAdd activity;

	NotesAddSaveListener(NotesAdd add) {
		activity = add;
	}

	@Override
	public final void onClick(View v) {
		try {
			if (activity.titleInput.getText().toString().trim().equals("")
					|| activity.contentInput.getText().toString().trim()
							.equals("")) {
				Toast.makeText(activity.getApplicationContext(), "标题和内容均必填",
						1).show();
				return;
			}

			Note note = activity.buildNote();
			DbConnection
					.execSqlWithArgs(
							"insert into notes_content(notes_type,notes_title,notes_content,notes_time) values(?,?,?,?)",
							new String[] { note.getType() + "",
									note.getTitle(), note.getContent(),
									note.getTime() + "" });

			DbConnection.closeDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The screen closes even when the insert throws, so a failed save is only logged.
		activity.finish();
	}
}
