/*
 * Closes the diary-tips dialog from HelpDialogs.showDiaryTips on a tap of its acknowledge button.
 */
package com.evtato.life.help;

import android.content.DialogInterface;

final class DiaryClickListener implements DialogInterface.OnClickListener {
	final HelpDialogs owner;
	DiaryClickListener(HelpDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
