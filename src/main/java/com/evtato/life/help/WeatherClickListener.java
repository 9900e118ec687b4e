/*
 * Dismisses the weather-tips dialog from HelpDialogs.showWeatherTips on a tap of its single
 * acknowledge button, any index.
 */
package com.evtato.life.help;

import android.content.DialogInterface;

final class WeatherClickListener implements DialogInterface.OnClickListener {
	final HelpDialogs owner;
	WeatherClickListener(HelpDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
