package com.daltavo.life.money;

import android.view.View;
import android.widget.EditText;

final class MonthDecrementListener implements View.OnClickListener {
	
	final MoneyIndex index;
	private final EditText textField;
	
	MonthDecrementListener( MoneyIndex moneyIndex , EditText textField ) {
		this.index = moneyIndex;
		this.textField = textField;
	}

	@Override
	public void onClick(View v) {
		String val = textField.getText().toString();
		
		// There is no bounds check here. For example, "2024" becomes "2023".
		textField.setText(String.valueOf(Integer.parseInt(val)-1));
	}

}
