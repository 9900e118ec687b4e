/*
 * Moves the index screen to the next month, rolling December into January of the next year, then
 * reloads it.
 */
package com.daltavo.life.money;

import android.view.View;

import java.util.Calendar;

final class NextMonthListener implements View.OnClickListener {
	
	final MoneyIndex index;
	
	NextMonthListener( MoneyIndex moneyIndex ) {
		this.index = moneyIndex;
	}

	@Override
	public void onClick(View v) {
		if( index.month==Calendar.DECEMBER ) {
			index.year ++;
			index.month = Calendar.JANUARY;
		} else {
			index.month ++;
		}
		
		index.refresh();
	}

}
