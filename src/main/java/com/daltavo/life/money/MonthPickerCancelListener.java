/*
 * Closes the month picker dialog without changing the index's year or month, so nothing is
 * refreshed.
 */
package com.daltavo.life.money;

import android.app.Dialog;
import android.view.View;

final class MonthPickerCancelListener implements View.OnClickListener {
	
	final MoneyIndex index;
	private final Dialog dialog;
	
	MonthPickerCancelListener( MoneyIndex moneyIndex , Dialog dialog ) {
		this.index = moneyIndex;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
