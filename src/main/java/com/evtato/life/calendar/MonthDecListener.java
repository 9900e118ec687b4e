/*
 * Steps the month text of the year-month dialog down by one, wrapping 1 round to 12.
 */
package com.evtato.life.calendar;

import android.view.View;
import android.widget.EditText;

final class MonthDecListener implements View.OnClickListener {
	final CalMonth calMonth;
	private final EditText monthText;

	MonthDecListener(CalMonth calMonth, EditText monthText) {
		this.calMonth = calMonth;
		this.monthText = monthText;
	}

	@Override
	public final void onClick(View v) {
		// Relies on MonthRangeTextWatcher having kept the text a number; text that is not a number
		// makes parseInt throw.
		int month = Integer.parseInt(monthText.getText().toString());
		if (month > 1) {
			monthText.setText("" + (--month));
		} else {
			monthText.setText("12");
		}
	}
}
