/*
 * Screen for writing a new note: a custom title bar with both shortcut buttons hidden, a title
 * field, a content field, and save and cancel buttons. The save and cancel work is done by
 * separate listener classes, and NotesAddSaveListener reads the two fields and calls buildNote
 * through this activity.
 */
package com.evtato.life.notes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evtato.life.R;
import com.evtato.life.model.Note;

public class NotesAdd extends Activity {
	EditText titleInput;
	EditText contentInput;
	private Button saveButton;
	private Button cancelButton;

	/**
	 * Builds a note of type 1 from the current field text, stamped with the current time in whole
	 * seconds, e.g. 1700000000123 ms becomes 1700000000.
	 */
	public final Note buildNote() {
		Note note = new Note();
		note.setType(1);
		note.setTitle(titleInput.getText().toString());
		note.setContent(contentInput.getText().toString());
		note.setTime(System.currentTimeMillis() / 1000);
		return note;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The custom title feature must be requested before setContentView and its layout set
		// after it, or the window rejects the request.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.notes_add);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);

		TextView pageTitle = (TextView) findViewById(R.id.tv_title_name);
		ImageButton close = (ImageButton) findViewById(R.id.btn_title_fastf);
		ImageButton sync = (ImageButton) findViewById(R.id.btn_title_fasts);
		
		sync.setVisibility(View.GONE);
		close.setVisibility(View.GONE);
		pageTitle.setText("写日记");

		titleInput = (EditText) findViewById(R.id.et_notes_add_title);
		contentInput = (EditText) findViewById(R.id.et_notes_add_content);
		saveButton = (Button) findViewById(R.id.btn_notes_add_ok);
		cancelButton = (Button) findViewById(R.id.btn_notes_add_cancel);

		saveButton.setOnClickListener(new NotesAddSaveListener(this));
		cancelButton.setOnClickListener(new NotesAddCancelListener(this));
	}

}
