/*
 * Dismisses the day-three forecast dialog when its 确定 button is pressed.
 * ThirdDayForecastClickListener creates one of these for each dialog and passes itself in.
 */
package com.evtato.life.weather;

import android.content.DialogInterface;

/**
 * 确定
 * */
final class ThirdDayDialogListener implements DialogInterface.OnClickListener {

	final ThirdDayForecastClickListener thirdDayListener;

	ThirdDayDialogListener(ThirdDayForecastClickListener thirdDayListener) {
		this.thirdDayListener = thirdDayListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
