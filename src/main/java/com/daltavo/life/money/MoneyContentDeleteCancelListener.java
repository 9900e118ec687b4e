/*
 * Negative-button handler of the delete confirmation: it only dismisses the dialog, leaving the
 * record and the content screen as they were.
 */
package com.daltavo.life.money;

import android.content.DialogInterface;

final class MoneyContentDeleteCancelListener implements DialogInterface.OnClickListener {
	
	final MoneyContentDeleteClickListener parent;
	
	MoneyContentDeleteCancelListener( MoneyContentDeleteClickListener parentObj ) {
		this.parent = parentObj;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
