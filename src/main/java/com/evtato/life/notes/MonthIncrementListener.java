/*
 * Steps the picker dialog's month field forward by one by parsing its text and writing the new
 * value back.
 */
package com.evtato.life.notes;

import android.view.View;
import android.widget.EditText;

final class MonthIncrementListener implements View.OnClickListener {
	final NotesIndex owner;
	private final EditText input;

	MonthIncrementListener(NotesIndex index, EditText text) {
		owner = index;
		input = text;
	}

	@Override
	public final void onClick(View v) {
		int month = Integer.parseInt(input.getText().toString());
		// Values of 12 or more wrap to 1, so 12 becomes 1 and 5 becomes 6.
		if (month < 12) {
			month += 1;
			input.setText(month + "");
		} else {
			input.setText("1");
		}

	}
}
