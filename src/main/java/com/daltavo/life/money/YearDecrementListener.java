/*
 * Lowers the year field of the month picker by one on each click; for example, 100 becomes 99.
 */
package com.daltavo.life.money;

import android.view.View;
import android.widget.EditText;

final class YearDecrementListener implements View.OnClickListener {
	
	final MoneyIndex index;
	private final EditText yearField;
	
	YearDecrementListener( MoneyIndex moneyIndex , EditText yearField ) {
		this.index = moneyIndex;
		this.yearField = yearField;
	}

	@Override
	public void onClick(View v) {
		String val = yearField.getText().toString();
		
		// No range is checked here; MonthPickerConfirmListener rejects years outside 1901 to 2100.
		yearField.setText(String.valueOf(Integer.parseInt(val)-1));
	}

}
