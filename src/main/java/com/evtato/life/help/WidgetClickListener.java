/*
 * Closes the widget-help dialog from HelpDialogs.showWidgetHelp when the user taps its acknowledge
 * button, any index.
 */
package com.evtato.life.help;

import android.content.DialogInterface;

final class WidgetClickListener implements DialogInterface.OnClickListener {
	final HelpDialogs owner;
	WidgetClickListener(HelpDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
