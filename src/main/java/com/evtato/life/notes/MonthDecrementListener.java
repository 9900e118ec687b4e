package com.evtato.life.notes;

import android.view.View;
import android.widget.EditText;

final class MonthPrevListener implements View.OnClickListener {
	final NotesIndex owner;
	private final EditText input;

	MonthPrevListener(NotesIndex index, EditText text) {
		owner = index;
		input = text;
	}

	@Override
	public final void onClick(View v) {
		String inputed = input.getText().toString();

		int month = Integer.parseInt(inputed);
		// Wraps 1 back to 12. The year field is left unchanged.
		if (month > 1) {
			month -= 1;
			input.setText(month + "");
		} else {
			input.setText("12");
		}

	}
}
