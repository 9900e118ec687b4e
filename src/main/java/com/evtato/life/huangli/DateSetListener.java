/*
 * Applies the date picked in the dialog to the almanac screen. setDate recomputes the calendar,
 * date key and lunar data, and updateViews then shows them.
 */
package com.evtato.life.huangli;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final HuangliIndex owner;

    DateSetListener(HuangliIndex hi) {
    	owner = hi;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear,
	    int dayOfMonth) {
    	owner.setDate(year, monthOfYear, dayOfMonth);
    	owner.updateViews();
    }
}
