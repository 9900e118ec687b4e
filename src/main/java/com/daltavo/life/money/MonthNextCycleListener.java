/*
 * Steps the month picker's month field forward, wrapping from 12 back to 1.
 */
package com.daltavo.life.money;

import android.view.View;
import android.widget.EditText;

final class MonthNextCycleListener implements View.OnClickListener {
	
	final MoneyIndex index;
	private final EditText monthField;
	
	MonthNextCycleListener( MoneyIndex moneyIndex , EditText monthField ) {
		this.index = moneyIndex;
		this.monthField = monthField;
	}

	@Override
	public void onClick(View v) {
		int val = Integer.parseInt(monthField.getText().toString());
		
		// Values below 12 go up by one, so 5 becomes 6; 12 and above become 1.
		if( val<12 ) {
			monthField.setText(String.valueOf(++val));
		} else {
			monthField.setText("1");
		}
	}

}
