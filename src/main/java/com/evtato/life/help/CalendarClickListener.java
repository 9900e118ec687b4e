/*
 * Closes the calendar-tips dialog opened by HelpDialogs.showCalendarTips when its single
 * acknowledge button is tapped.
 */
package com.evtato.life.help;

import android.content.DialogInterface;

final class CalendarClickListener implements DialogInterface.OnClickListener {
	final HelpDialogs owner;
	CalendarClickListener(HelpDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
