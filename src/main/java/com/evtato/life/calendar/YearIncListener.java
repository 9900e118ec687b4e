/*
 * Raises the dialog's year text by one with no bound; YearMonthOkListener enforces 1901 to 2100
 * only when the choice is applied.
 */
package com.evtato.life.calendar;

import android.view.View;
import android.widget.EditText;

/**
 * 年份加一
 */
final class YearIncListener implements View.OnClickListener {
	final CalMonth calMonth;
	private final EditText yearText;

	YearIncListener(CalMonth calMonth, EditText yearText) {
		this.calMonth = calMonth;
		this.yearText = yearText;
	}

	@Override
	public final void onClick(View v) {
		String yearValue = yearText.getText().toString();
		// Parses the text that DigitsTextWatcher has kept to digits; a value too long for an int
		// makes parseInt throw.
		int year = Integer.parseInt(yearValue);
		yearText.setText("" + (year + 1));
	}
}
