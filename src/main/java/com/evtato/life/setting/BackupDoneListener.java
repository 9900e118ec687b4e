/*
 * Handles the button of the backup-complete dialog that the data handler shows; pressing it only
 * dismisses the dialog.
 */
package com.evtato.life.setting;

import android.content.DialogInterface;

final class BackupDoneListener implements DialogInterface.OnClickListener
	{

		private final SetDataHandler handler;
		
		BackupDoneListener(SetDataHandler setDataHandler)
		{
			this.handler=setDataHandler;
		}
		
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.dismiss();
		}
		
	}
