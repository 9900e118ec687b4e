/*
 * Moves NotesIndex one month forward, rolling December into January of the next year, then reloads
 * the list for that month.
 */
package com.evtato.life.notes;

import android.view.View;

import java.util.Calendar;

final class NextMonthListener implements View.OnClickListener {
	final NotesIndex owner;

	NextMonthListener(NotesIndex index) {
		owner = index;
	}

	@Override
	public final void onClick(View v) {
		if (owner.month == Calendar.DECEMBER) {
			owner.year = owner.year + 1;
			owner.month = Calendar.JANUARY;
		} else {
			owner.month = owner.month + 1;
		}
		owner.refreshList();
	}
}
