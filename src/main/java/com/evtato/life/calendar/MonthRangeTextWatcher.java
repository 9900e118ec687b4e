/*
 * Restricts the month field to whole numbers from 1 to 12: the text before each edit is saved, and
 * onTextChanged restores it when the new text is not all digits or is out of range.
 */
package com.evtato.life.calendar;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 月份1-12
 */
final class MonthRangeTextWatcher implements TextWatcher {
	private final EditText editText;
	private String lastText;
	final CalMonth calMonth;

	MonthRangeTextWatcher(CalMonth calMonth, EditText editText) {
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
		Pattern pattern = Pattern.compile("^\\d+$");
		Matcher matcher = pattern.matcher(text);
		if (matcher.matches()) {
			int month = Integer.parseInt(s.toString());
			// E.g. typing 3 after 1 gives 13, which is undone back to 1; 0 and 00 are rejected the
			// same way, and an empty field fails the pattern above.
			if (month <= 0 || month > 12)
				editText.setText(lastText);
			else
				return;
		} else {
			editText.setText(lastText);
		}
	}

}
