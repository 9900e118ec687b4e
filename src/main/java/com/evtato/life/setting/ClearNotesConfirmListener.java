/*
 * Positive button of the clear-notes confirmation: it closes the dialog, then asks
 * SetData.clearNotes to clear the notes of the data page.
 */
package com.evtato.life.setting;

import android.content.DialogInterface;

final class ClearNotesConfirmListener implements DialogInterface.OnClickListener
	{

		final SetDataButtonListener listener;
		
		ClearNotesConfirmListener(SetDataButtonListener listener)
		{
			this.listener=listener;
		}
		
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.dismiss();
			SetData.clearNotes(this.listener.setData);
		}
	}
