/*
 * Keeps the picker's year field made of digits only. beforeTextChanged saves the text as it was,
 * and onTextChanged writes that saved text back whenever the new text is empty or holds any
 * non-digit.
 */
package com.evtato.life.notes;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class YearTextWatcher implements TextWatcher {
	final NotesIndex owner;
	private final EditText input;
	private String previousText;

	YearTextWatcher(NotesIndex index, EditText text) {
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
		String text = s.toString();

		// Digits of any length pass, e.g. 0 or 12345, because only characters are checked here,
		// unlike MonthTextWatcher's range check.
		Pattern pattern = Pattern.compile("^\\d+$");
		Matcher m = pattern.matcher(text);
		if (!m.matches()) {
			input.setText(previousText);
		}
	}
}
