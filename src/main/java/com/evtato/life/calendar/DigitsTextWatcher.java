/*
 * Keeps the year field digits only: beforeTextChanged remembers the text before each edit, and
 * onTextChanged puts it back when the new text is not one or more digits.
 */
package com.evtato.life.calendar;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 只可输入数字
 */
final class DigitsTextWatcher implements TextWatcher {
	private final EditText editText;
	private String lastText;
	final CalMonth calMonth;

	DigitsTextWatcher(CalMonth calMonth, EditText editText) {
		this.calMonth = calMonth;
		this.editText = editText;
		this.lastText = "";
	}

	@Override
	public final void afterTextChanged(Editable s) {
		return;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		lastText = s.toString();
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		String text = s.toString();
		// The empty string fails this pattern, so clearing the field restores the previous text;
		// the restoring setText fires this watcher again with that text.
		Pattern pattern = Pattern.compile("^\\d+$");
		Matcher matcher = pattern.matcher(text);
		if (!matcher.matches()) {
			editText.setText(lastText);
		}
	}

}
