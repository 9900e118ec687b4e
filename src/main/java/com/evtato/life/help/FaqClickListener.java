/*
 * Dismisses the FAQ dialog from HelpDialogs.showFaq when its acknowledge button is tapped,
 * whatever the index.
 */
package com.evtato.life.help;

import android.content.DialogInterface;

final class FaqClickListener implements DialogInterface.OnClickListener {
	final HelpDialogs owner;
	FaqClickListener(HelpDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
