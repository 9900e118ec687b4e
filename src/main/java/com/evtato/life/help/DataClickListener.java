/*
 * Dismisses the data-management help dialog from HelpDialogs.showDataHelp when the user taps its
 * acknowledge button.
 */
package com.evtato.life.help;

import android.content.DialogInterface;

final class DataClickListener implements DialogInterface.OnClickListener {
	final HelpDialogs owner;
	DataClickListener(HelpDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
