/*
 * Sets the index screen back to the year and month held in index.calendar and reloads it.
 */
package com.daltavo.life.money;

import android.view.View;

import java.util.Calendar;

final class ResetToCurrentMonthListener implements View.OnClickListener {
	
	final MoneyIndex index;
	
	ResetToCurrentMonthListener( MoneyIndex moneyIndex ) {
		this.index = moneyIndex;
	}

	@Override
	public void onClick(View v) {
		// Uses whatever instant calendar holds; this listener does not read the clock.
		index.year = index.calendar.get(Calendar.YEAR);
		index.month = index.calendar.get(Calendar.MONTH);
		
		index.refresh();
	}

}
