/*
 * Title-bar button on the widget style screen. Each click builds a new HelpDialogs for that
 * activity and shows its widget help.
 */
package com.evtato.life.setting;

import android.view.View;

import com.evtato.life.help.HelpDialogs;

/**
 * Shows the widget help.
 */
final class WidgetHelpClickListener implements View.OnClickListener {
	final SetAppWidget widget;
	WidgetHelpClickListener(SetAppWidget widget) {
		this.widget=widget;
	}
	@Override
	public final void onClick(View v) {
		(new HelpDialogs(widget)).showWidgetHelp();
	}
}
