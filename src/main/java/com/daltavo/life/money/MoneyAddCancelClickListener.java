/*
 * Closes the add-record screen without saving anything whenever the bound view is clicked.
 */
package com.daltavo.life.money;

import android.view.View;

final class MoneyAddCancelClickListener implements View.OnClickListener {
	
	final MoneyAdd add;
	
	MoneyAddCancelClickListener( MoneyAdd moneyAdd ) {
		this.add = moneyAdd;
	}

	@Override
	public void onClick(View v) {
		add.finish();
	}

}
