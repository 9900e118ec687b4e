/*
 * Moves NotesIndex one month back, rolling January into December of the previous year, then
 * reloads the list for that month.
 */
package com.evtato.life.notes;

import android.view.View;

import java.util.Calendar;

final class PrevMonthListener implements View.OnClickListener {
	final NotesIndex owner;

	PrevMonthListener(NotesIndex index) {
		owner = index;
	}

	@Override
	public final void onClick(View v) {
		if (owner.month == Calendar.JANUARY) {
			owner.year = owner.year - 1;
			owner.month = Calendar.DECEMBER;
		} else {
			owner.month = owner.month - 1;
		}
		owner.refreshList();
	}
}
