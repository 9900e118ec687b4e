package com.daltavo.life.money;

import android.view.View;

final class NextMonthListener implements View.OnClickListener {
	
	final MoneyIndex index;
	
	NextMonthListener( MoneyIndex moneyIndex ) {
		this.index = moneyIndex;
	}

	@Override
	public void onClick(View v) {
		// December (11) wraps to January (0) of the next year.
		if( index.month==11 ) {
			index.year ++;
			index.month = 0;
		} else {
			index.month ++;
		}
		
		index.refresh();
	}

}
