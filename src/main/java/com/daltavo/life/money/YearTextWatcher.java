/*
 * Lets the year field hold only digits by restoring its previous text after any edit that adds
 * anything else.
 */
package com.daltavo.life.money;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class YearTextWatcher implements TextWatcher {
	
	final MoneyIndex index;
	private final EditText textField;
	private String previousText;
	
	YearTextWatcher( MoneyIndex moneyIndex , EditText textField ) {
		this.index = moneyIndex;
		this.textField = textField;
		this.previousText = "";
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Saved before every change so that onTextChanged can roll back to it.
		previousText = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Pattern pattern = Pattern.compile("^\\d+$");
		Matcher matcher = pattern.matcher(s.toString());
		// Only the form is checked, not the range; an empty field also fails the pattern, so the
		// field cannot be cleared.
		if( !matcher.matches() ) {
			textField.setText(previousText);
		}
	}
	
}
