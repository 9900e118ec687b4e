/*
 * Closes the ledger-tips dialog from HelpDialogs.showLedgerTips when its acknowledge button is
 * tapped by the user.
 */
package com.evtato.life.help;

import android.content.DialogInterface;

final class LedgerClickListener implements DialogInterface.OnClickListener {
	final HelpDialogs owner;
	LedgerClickListener(HelpDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
