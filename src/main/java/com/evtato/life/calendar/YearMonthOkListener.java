/*
 * Applies the year-month dialog: reads both texts, rejects years outside 1901 to 2100 or months
 * outside 1 to 12 with a short toast and leaves the dialog open for correction, and otherwise
 * closes it and shows that month.
 */
package com.evtato.life.calendar;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * @category 年月选择窗口的确定listener
 */
final class YearMonthOkListener implements View.OnClickListener {
	private final Dialog dialog;
	final CalMonth calMonth;
	private final EditText monthText;
	private final EditText yearText;

	YearMonthOkListener(CalMonth calMonth, EditText yearText,
			EditText monthText, Dialog dialog) {
		this.calMonth = calMonth;
		this.yearText = yearText;
		this.monthText = monthText;
		this.dialog = dialog;

	}

	@Override
	public final void onClick(View v) {
		// The zero defaults fail the range test, so if either text fails to parse, the click ends
		// in the toast.
		int year = 0;
		int month = 0;
		try {
			year = Integer.parseInt(yearText.getText().toString());
			month = Integer.parseInt(monthText.getText().toString());
		} catch (NumberFormatException e) {
			// A blank or overlong number is out of range as well.
		}
		if (year < 1901 || year > 2100 || month <= 0 || month > 12) {
			Toast.makeText(calMonth.getApplicationContext(), "超出范围", Toast.LENGTH_SHORT)
					.show();
		} else {
			dialog.dismiss();
			// The dialog's month is 1-based while showMonth takes 0 to 11, so 3 becomes 2.
			calMonth.showMonth(year, month - 1);
		}
	}
}
