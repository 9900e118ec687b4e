/*
 * Dismisses the almanac-tips dialog from HelpDialogs.showLunarTips on a tap of its acknowledge
 * button, any index.
 */
package com.evtato.life.help;

import android.content.DialogInterface;

final class LunarClickListener implements DialogInterface.OnClickListener {
	final HelpDialogs owner;
	LunarClickListener(HelpDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
