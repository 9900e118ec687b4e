/*
 * Dismisses the about dialog from HelpDialogs.showAbout when its confirm button is tapped,
 * whatever button index arrives.
 */
package com.evtato.life.help;

import android.content.DialogInterface;

final class AboutClickListener implements DialogInterface.OnClickListener {
	final HelpDialogs owner;
	AboutClickListener(HelpDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
