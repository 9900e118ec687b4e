/*
 * Raises the picker's year field by one by parsing its text and writing the sum back, e.g. 99
 * becomes 100.
 */
package com.evtato.life.notes;

import android.view.View;
import android.widget.EditText;

final class YearIncrementListener implements View.OnClickListener {
	final NotesIndex owner;
	private final EditText input;

	YearIncrementListener(NotesIndex index, EditText text) {
		owner = index;
		input = text;
	}

	@Override
	public final void onClick(View v) {
		input.setText(Integer.parseInt(input.getText().toString()) + 1 + "");
	}
}
