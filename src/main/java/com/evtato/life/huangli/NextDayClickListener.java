/*
 * Advances the almanac screen by one day. It adds a day to the shared calendar, which rolls over
 * month and year ends, so 31 December 2012 becomes 1 January 2013. setDate then re-derives the
 * fields and key, and updateViews redraws the screen.
 */
package com.evtato.life.huangli;

import android.view.View;

import java.util.Calendar;

final class NextDayClickListener implements View.OnClickListener {
	final HuangliIndex owner;

    NextDayClickListener(HuangliIndex hi) {
    	owner = hi;
    }

    @Override
    public final void onClick(View view) {
		owner.calendar.add(Calendar.DATE, 1);
		owner.setDate(owner.calendar.get(Calendar.YEAR), owner.calendar
			.get(Calendar.MONTH), owner.calendar.get(Calendar.DATE));

		owner.updateViews();
    }
}
