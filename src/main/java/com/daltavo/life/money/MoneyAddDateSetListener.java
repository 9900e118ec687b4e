/*
 * Takes the date chosen in MoneyAdd's picker and writes it into that activity's calendar,
 * epoch-seconds field, date parts and date label.
 */
package com.daltavo.life.money;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class MoneyAddDateSetListener implements DatePickerDialog.OnDateSetListener {

	MoneyAddDateSetListener(MoneyAdd add) {
		this.add = add;
	}

	final MoneyAdd add;

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {

		// Calendar.set with year, month and day keeps the hour and minute already in the calendar,
		// so the stored seconds keep the time of day from when the form opened.
		add.calendar.set(year, month, day);
		add.dateSeconds = add.calendar.getTimeInMillis() / 1000;
		// 以下设置改变后的日期
		add.year = year;
		add.month = month;
		add.day = day;

		add.dateText.setText(add.year + "年" + (add.month + 1) + "月" + add.day
				+ "日");

	}
}
