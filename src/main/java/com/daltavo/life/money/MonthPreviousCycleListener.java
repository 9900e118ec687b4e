/*
 * Steps the month picker's month field back, wrapping from 1 to 12.
 */
package com.daltavo.life.money;

import android.view.View;
import android.widget.EditText;

final class MonthPreviousCycleListener implements View.OnClickListener {
	
	final MoneyIndex index;
	private final EditText monthField;
	
	MonthPreviousCycleListener( MoneyIndex moneyIndex , EditText monthField ) {
		this.index = moneyIndex;
		this.monthField = monthField;
	}

	@Override
	public void onClick(View v) {
		int val = Integer.parseInt(monthField.getText().toString());
		
		// Values above 1 drop by one, so 7 becomes 6; 1 and below become 12.
		if( val>1 ) {
			monthField.setText(String.valueOf(--val));
		} else {
			monthField.setText("12");
		}
	}

}
