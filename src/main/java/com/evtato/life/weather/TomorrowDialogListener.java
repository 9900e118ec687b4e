/*
 * Dismisses the tomorrow forecast dialog when its 确定 button is pressed.
 * TomorrowForecastClickListener creates one of these for each dialog and passes itself in.
 */
package com.evtato.life.weather;

import android.content.DialogInterface;

/**
 * 确定
 * */
final class TomorrowDialogListener implements DialogInterface.OnClickListener {

	final TomorrowForecastClickListener tomorrowListener;

	TomorrowDialogListener(TomorrowForecastClickListener tomorrowListener) {
		this.tomorrowListener = tomorrowListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
