/*
 * Opens the index screen's month picker by calling showMonthPicker on each click.
 */
package com.daltavo.life.money;

import android.view.View;

final class MonthPickerOpenListener implements View.OnClickListener {
	
	final MoneyIndex index;
	
	MonthPickerOpenListener( MoneyIndex moneyIndex ) {
		this.index = moneyIndex;
	}

	@Override
	public void onClick(View v) {
		index.showMonthPicker();
	}

}
