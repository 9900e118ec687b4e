/*
 * Dismisses the day-four forecast dialog when its 确定 button is pressed.
 * FourthDayForecastClickListener creates one of these for each dialog and passes itself in.
 */
package com.evtato.life.weather;

import android.content.DialogInterface;

/**
 * 确定
 * */
final class FourthDayDialogListener implements DialogInterface.OnClickListener {

	final FourthDayForecastClickListener fourthDayListener;

	FourthDayDialogListener(FourthDayForecastClickListener fourthDayListener) {
		this.fourthDayListener = fourthDayListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
