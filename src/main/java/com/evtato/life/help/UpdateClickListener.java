/*
 * Closes the update-help dialog from HelpDialogs.showUpdateHelp when its acknowledge button is
 * tapped by the user.
 */
package com.evtato.life.help;

import android.content.DialogInterface;

final class UpdateClickListener implements DialogInterface.OnClickListener {
	final HelpDialogs owner;
	UpdateClickListener(HelpDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
