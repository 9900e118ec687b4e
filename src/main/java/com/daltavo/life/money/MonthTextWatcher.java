/*
 * Keeps the month field to a whole number from 1 to 12 by putting back the text it had before any
 * edit that breaks this.
 */
package com.daltavo.life.money;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MonthTextWatcher implements TextWatcher {
	
	final MoneyIndex index;
	private final EditText textField;
	private String previousText;
	
	MonthTextWatcher( MoneyIndex moneyIndex , EditText textField ) {
		this.index = moneyIndex;
		this.textField = textField;
		previousText = "";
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
		
		// An empty field fails the digits pattern, so clearing it restores the old text; 13 or 0
		// pass the pattern but fail the range test.
		if( matcher.matches() ) {
			int val = Integer.parseInt(s.toString());
			if( val<=0 || val>12 ) {
				textField.setText(previousText);
			}			
		} else {
			textField.setText(previousText);
		}
	}
	
}
