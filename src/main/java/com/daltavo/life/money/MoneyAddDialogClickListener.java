/*
 * Opens the add-record screen's dialog with id 0 through Activity.showDialog whenever the bound
 * view is clicked.
 */
package com.daltavo.life.money;

import android.view.View;

final class MoneyAddDialogClickListener implements View.OnClickListener {
	
	final MoneyAdd add;
	
	MoneyAddDialogClickListener( MoneyAdd moneyAdd ) {
		this.add = moneyAdd;
	}

	@Override
	public void onClick(View v) {
		add.showDialog(0);
	}

}
