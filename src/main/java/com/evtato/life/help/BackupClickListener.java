/*
 * Closes the backup-help dialog from HelpDialogs.showBackupHelp on a button tap, ignoring which
 * button fired.
 */
package com.evtato.life.help;

import android.content.DialogInterface;

final class BackupClickListener implements DialogInterface.OnClickListener {
	final HelpDialogs owner;
	BackupClickListener(HelpDialogs owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
