/*
 * Applies a date chosen in the day view's date picker: setDate gets the picker's values, with
 * monthOfYear 0-based like Calendar.MONTH, and refresh then redraws the view.
 */
package com.evtato.life.calendar;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 日历日视图日期处理
 */
final class CalDayDateSetListener implements DatePickerDialog.OnDateSetListener {
	final CalDay calDay;

	CalDayDateSetListener(CalDay calDay) {
		this.calDay = calDay;
	}
	
	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		calDay.setDate(year, monthOfYear, dayOfMonth);
		calDay.refresh();
	}
}
