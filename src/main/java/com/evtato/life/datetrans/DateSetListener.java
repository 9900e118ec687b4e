/*
 * Receives the date chosen in the picker. It copies year, 0-based month and day into the date
 * screen's fields for the convert button, then shows the date as yyyy-MM-dd with the month shifted
 * to 1-based.
 */
package com.evtato.life.datetrans;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final DTIndex owner;

    DateSetListener(DTIndex owner) {
    	this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear,
	    int dayOfMonth) {
		owner.year = year;
		owner.month = monthOfYear;
		owner.day = dayOfMonth;
		owner.dateText.setText(DTIndex.formatDate(owner.year, owner.month + 1,
				owner.day));
    }
}
