/*
 * Steps the picker dialog's month field back by one by parsing its text and writing the new value
 * back.
 */
package com.evtato.life.notes;

import android.view.View;
import android.widget.EditText;

final class MonthDecrementListener implements View.OnClickListener {
	final NotesIndex owner;
	private final EditText input;

	MonthDecrementListener(NotesIndex index, EditText text) {
		owner = index;
		input = text;
	}

	@Override
	public final void onClick(View v) {
		int month = Integer.parseInt(input.getText().toString());
		// Values of 1 or less wrap to 12, so 1 becomes 12 and 5 becomes 4.
		if (month > 1) {
			month -= 1;
			input.setText(month + "");
		} else {
			input.setText("12");
		}

	}
}
