/*
 * Dismisses the day-five forecast dialog when its 确定 button is pressed.
 * FifthDayForecastClickListener creates one of these for each dialog and passes itself in.
 */
package com.evtato.life.weather;

import android.content.DialogInterface;

/**
 * 确定
 * */
final class FifthDayDialogListener implements DialogInterface.OnClickListener {

	final FifthDayForecastClickListener fifthDayListener;

	FifthDayDialogListener(FifthDayForecastClickListener fifthDayListener) {
		this.fifthDayListener = fifthDayListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
