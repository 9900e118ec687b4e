/*
 * Moves the index screen to the previous month, rolling January into December of the year before,
 * then reloads it.
 */
package com.daltavo.life.money;

import android.view.View;

import java.util.Calendar;

final class PreviousMonthListener implements View.OnClickListener {
	
	final MoneyIndex index;
	
	PreviousMonthListener( MoneyIndex moneyIndex ) {
		this.index = moneyIndex;
	}

	@Override
	public void onClick(View v) {
		if( index.month==Calendar.JANUARY ) {
			index.year --;
			index.month = Calendar.DECEMBER;
		} else {
			index.month --;
		}
		
		index.refresh();
	}

}
