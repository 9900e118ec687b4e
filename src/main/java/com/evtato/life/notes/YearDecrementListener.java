/*
 * Lowers the picker's year field by one, e.g. 10 becomes 9. Going below 0 writes a minus sign,
 * which YearTextWatcher rejects, so the previous text is put back.
 */
package com.evtato.life.notes;

import android.view.View;
import android.widget.EditText;

final class YearDecrementListener implements View.OnClickListener {
	final NotesIndex owner;
	private final EditText input;

	YearDecrementListener(NotesIndex index, EditText text) {
		owner = index;
		input = text;
	}

	@Override
	public final void onClick(View v) {
		input.setText(Integer.parseInt(input.getText().toString()) - 1 + "");
	}
}
