/*
 * Steps the month text of the year-month dialog up by one, wrapping 12 round to 1.
 */
package com.evtato.life.calendar;

import android.view.View;
import android.widget.EditText;

final class MonthIncListener implements View.OnClickListener {
	final CalMonth calMonth;
	private final EditText monthText;

	MonthIncListener(CalMonth calMonth, EditText monthText) {
		this.calMonth = calMonth;
		this.monthText = monthText;
	}

	@Override
	public final void onClick(View v) {
		// Relies on MonthRangeTextWatcher having kept the text a number; text that is not a number
		// makes parseInt throw.
		int month = Integer.parseInt(monthText.getText().toString());
		if (month < 12) {
			monthText.setText("" + (++month));
		} else {
			monthText.setText("1");
		}
	}
}
