/*
 * Returns the almanac screen to the current date by replacing the shared calendar with a fresh
 * instance, so later next and previous steps start from today. It then re-derives the fields
 * through setDate and redraws the screen with updateViews.
 */
package com.evtato.life.huangli;

import android.view.View;

import java.util.Calendar;

final class TodayClickListener implements View.OnClickListener {
	final HuangliIndex owner;

    TodayClickListener(HuangliIndex hi) {
    	owner = hi;
    }

    @Override
    public final void onClick(View view) {
		owner.calendar = Calendar.getInstance();
		owner.setDate(owner.calendar.get(Calendar.YEAR), owner.calendar
			.get(Calendar.MONTH), owner.calendar.get(Calendar.DATE));

		owner.updateViews();
    }
}
