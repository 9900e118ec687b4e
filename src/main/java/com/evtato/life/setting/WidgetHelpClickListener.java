package com.evtato.life.setting;

import android.view.View;

import com.evtato.life.help.HelpDialogs;

/**
 * Despite its name it shows the widget help, not an update check.
 */
final class CheckUpdateListener implements View.OnClickListener {
	final SetAppWidget widget;
	CheckUpdateListener(SetAppWidget widget) {
		this.widget=widget;
	}
	@Override
	public final void onClick(View v) {
		(new HelpDialogs(widget)).showWidgetHelp();
	}
}
