/*
 * Dismisses the toolbox-tips dialog from HelpDialogs.showToolboxTips when its acknowledge button
 * is tapped, ignoring the button index.
 */
package com.evtato.life.help;

import android.content.DialogInterface;

final class ToolboxClickListener implements DialogInterface.OnClickListener {
	final HelpDialogs owner;
	ToolboxClickListener(HelpDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
