package com.evtato.life.notes;

import android.view.View;
import android.widget.EditText;

final class MonthNextListener implements View.OnClickListener {
	final NotesIndex owner;
	private final EditText input;

	MonthNextListener(NotesIndex index, EditText text) {
		owner = index;
		input = text;
	}

	@Override
	public final void onClick(View v) {
		String inputed = input.getText().toString();

		int month = Integer.parseInt(inputed);
		// Wraps 12 to 1 without moving the year field.
		if (month < 12) {
			month += 1;
			input.setText(month + "");
		} else {
			input.setText("1");
		}

	}
}
