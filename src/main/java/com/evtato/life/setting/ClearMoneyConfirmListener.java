/*
 * Positive button of the clear-ledger confirmation: it closes the dialog, then asks
 * SetData.clearMoney to clear the ledger of the data page.
 */
package com.evtato.life.setting;

import android.content.DialogInterface;

final class ClearMoneyConfirmListener implements DialogInterface.OnClickListener
	{

		final SetDataButtonListener listener;
		
		ClearMoneyConfirmListener(SetDataButtonListener listener)
		{
			this.listener=listener;
		}
		
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.dismiss();
			SetData.clearMoney(this.listener.setData);
		}
	}
