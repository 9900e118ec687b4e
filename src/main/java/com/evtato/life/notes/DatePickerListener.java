/*
 * Opens the month picker dialog of the owning NotesIndex when its view is clicked.
 */
package com.evtato.life.notes;

import android.view.View;

final class DatePickerListener implements View.OnClickListener {
	final NotesIndex owner;

	DatePickerListener(NotesIndex index) {
		owner = index;
	}

	@Override
	public final void onClick(View v) {
		owner.showMonthPicker();
	}
}
