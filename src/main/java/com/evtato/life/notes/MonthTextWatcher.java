/*
 * Keeps the picker's month field a whole number from 1 to 12. beforeTextChanged saves the text as
 * it was, and onTextChanged writes that saved text back when the new text is not all digits or is
 * out of range.
 */
package com.evtato.life.notes;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MonthTextWatcher implements TextWatcher {
	final NotesIndex owner;
	private final EditText input;
	private String previousText;

	MonthTextWatcher(NotesIndex index, EditText text) {
		owner = index;
		input = text;
		previousText = "";
	}

	@Override
	public final void afterTextChanged(Editable s) {
		
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		previousText = s.toString();
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Empty text fails the match too, so clearing the field restores the previous value.
		Pattern pattern = Pattern.compile("^\\d+$");
		Matcher m = pattern.matcher(s.toString());
		if (m.matches()) {
			int month = Integer.parseInt(s.toString());
			// For example, typing 3 after 1 gives 13, which is rejected and restored to 1; 0 is
			// rejected as well.
			if (month <= 0 || month > 12) {
				input.setText(previousText);
			}
		} else {
			input.setText(previousText);
		}
	}
}
