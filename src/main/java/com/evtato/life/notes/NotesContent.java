/*
 * Shows one note read-only. The note id arrives as the intent extra notes_id, the matching
 * notes_content row is read through NoteDao.readNote, and its title, formatted time and content
 * fill three text views. The title bar's first button becomes a delete button handled by
 * NotesContentDeleteListener, and the second is hidden.
 */
package com.evtato.life.notes;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evtato.life.R;
import com.evtato.life.database.DbConnection;
import com.evtato.life.database.NoteDao;
import com.evtato.life.model.Note;

import java.text.SimpleDateFormat;

public class NotesContent extends Activity {
	private TextView titleView;
	private TextView timeView;
	private TextView contentView;
	/**
	 * Id of the note shown, or 0 when the intent has no notes_id extra; DeleteConfirmListener
	 * reads it to know which note to delete.
	 */
	int noteId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.notes_content);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);

		TextView pageTitle = (TextView) findViewById(R.id.tv_title_name);
		ImageButton delete = (ImageButton) findViewById(R.id.btn_title_fastf);
		ImageButton sync = (ImageButton) findViewById(R.id.btn_title_fasts);

		delete.setBackgroundResource(R.drawable.ic_x);
		sync.setBackgroundResource(R.drawable.ic_notes_add);

		sync.setVisibility(View.GONE);

		pageTitle.setText("查看日记");
		delete.setOnClickListener(new NotesContentDeleteListener(this));

		noteId = getIntent().getIntExtra("notes_id", 0);

		titleView = (TextView) findViewById(R.id.tv_notes_content_title);
		contentView = (TextView) findViewById(R.id.tv_notes_content_content);
		timeView = (TextView) findViewById(R.id.tv_notes_content_time);

		// An id of 0 or less skips the query, so the three views keep whatever the layout gives
		// them.
		if (noteId > 0) {
			int id = noteId;

			Note note = null;
			try {
				Note empty = new Note();
				Cursor cursor = DbConnection.rawQueryWithArgs(
						"select * from notes_content where notes_id=?",
						new String[] { id + "" });
				// an empty note is used when no row matches
				Note found = cursor.moveToNext() ? NoteDao.readNote(cursor)
						: empty;
				cursor.close();
				DbConnection.closeDatabase();
				note = found;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The note stays null only when the query or the read threw, and then the views are
			// left unchanged.
			if (note != null) {
				// The pattern gives year, month and day, then hours:minutes, then the weekday
				// name.
				SimpleDateFormat format = new SimpleDateFormat(
						"yyyy年MM月dd日 HH:mm E");
				String time = format.format(note.getTime());

				String title = note.getTitle();
				// An empty title is replaced with a fixed placeholder so the title view is never
				// blank.
				if (title.equals("")) {
					title = "无题";
				}

				titleView.setText(title);
				timeView.setText(time + "\n");
				contentView.setText(note.getContent());
			}
		}
	}
}
