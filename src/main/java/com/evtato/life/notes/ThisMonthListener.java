/*
 * Returns NotesIndex to the year and month held by its calendar, which was captured when the
 * screen was created, and reloads the list.
 */
package com.evtato.life.notes;

import android.view.View;

import java.util.Calendar;

final class ThisMonthListener implements View.OnClickListener {
	final NotesIndex owner;

	ThisMonthListener(NotesIndex index) {
		owner = index;
	}

	@Override
	public final void onClick(View v) {
		owner.year = owner.calendar.get(Calendar.YEAR);
		owner.month = owner.calendar.get(Calendar.MONTH);
		owner.refreshList();
	}
}
