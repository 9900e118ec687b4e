package com.evtato.life.notes;

import android.view.View;

final class NextMonthListener implements View.OnClickListener {
	final NotesIndex owner;

	NextMonthListener(NotesIndex index) {
		owner = index;
	}

	@Override
	public final void onClick(View v) {
		// Going forward from December gives January of the next year.
		if (owner.month == 11) {
			owner.year = owner.year + 1;
			owner.month = 0;
		} else {
			owner.month = owner.month + 1;
		}
		owner.refreshList();
	}
}
