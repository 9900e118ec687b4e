/*
 * Dialog button handler, built with a MoneyItemLongClickListener, that only dismisses the dialog
 * whose button was pressed and changes no data.
 */
package com.daltavo.life.money;

import android.content.DialogInterface;

final class MoneyItemDialogDismissListener implements
		DialogInterface.OnClickListener {
	MoneyItemDialogDismissListener(MoneyItemLongClickListener listener) {
		this.listener = listener;
	}

	final MoneyItemLongClickListener listener;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
