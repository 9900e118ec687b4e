/*
 * Handles the button of the restore-complete dialog that the data handler shows; pressing it only
 * dismisses the dialog.
 */
package com.evtato.life.setting;

import android.content.DialogInterface;

final class RestoreDoneListener implements DialogInterface.OnClickListener
	{

		private final SetDataHandler handler;
		
		RestoreDoneListener(SetDataHandler setDataHandler)
		{
			this.handler=setDataHandler;
		}
		
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.dismiss();
		}
		
	}
