/*
 * Negative button of the clear-notes confirmation built by the data button listener; it only
 * dismisses the dialog and clears nothing.
 */
package com.evtato.life.setting;

import android.content.DialogInterface;

final class ClearNotesCancelListener implements DialogInterface.OnClickListener
	{

		final SetDataButtonListener listener;
		
		ClearNotesCancelListener(SetDataButtonListener listener)
		{
			this.listener=listener;
		}
		
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.dismiss();
		}
		
	}
