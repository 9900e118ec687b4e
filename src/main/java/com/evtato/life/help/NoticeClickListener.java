/*
 * Closes the important-notice dialog from HelpDialogs.showNotice when the user taps its
 * acknowledge button, any index.
 */
package com.evtato.life.help;

import android.content.DialogInterface;

final class NoticeClickListener implements DialogInterface.OnClickListener {
	final HelpDialogs owner;
	NoticeClickListener(HelpDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
