/*
 * Saves the note typed on NotesAdd. It checks that both fields are filled, inserts a notes_content
 * row with type, title, content and time bound as strings, closes the database and finishes the
 * screen; any failure shows a toast instead.
 */
package com.evtato.life.notes;

import android.database.SQLException;
import android.view.View;
import android.widget.Toast;

import com.evtato.life.database.DbConnection;
import com.evtato.life.model.Note;

final class NotesAddSaveListener implements View.OnClickListener {
	final NotesAdd activity;

	NotesAddSaveListener(NotesAdd add) {
		activity = add;
	}

	@Override
	public final void onClick(View v) {
		try {
			// Text made only of spaces counts as empty, so nothing is inserted and the screen
			// stays open.
			if (activity.titleInput.getText().toString().trim().equals("")
					|| activity.contentInput.getText().toString().trim()
							.equals("")) {
				Toast.makeText(activity.getApplicationContext(), "标题和内容均必填",
						Toast.LENGTH_LONG).show();
				return;
			}

			Note note = activity.buildNote();
			boolean saved = DbConnection
					.execSqlWithArgs(
							"insert into notes_content(notes_type,notes_title,notes_content,notes_time) values(?,?,?,?)",
							new String[] { note.getType() + "",
									note.getTitle(), note.getContent(),
									note.getTime() + "" });

			// Closing happens before the result is checked, so the connection is closed whether
			// the insert reported success or failure.
			DbConnection.closeDatabase();
			if (!saved) {
				throw new SQLException("insert into notes_content failed");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failed save keeps the screen open with the user's text.
			Toast.makeText(activity.getApplicationContext(), "保存失败", Toast.LENGTH_LONG).show();
			return;
		}
		activity.finish();
	}
}
