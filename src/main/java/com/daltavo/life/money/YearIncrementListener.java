package com.daltavo.life.money;

import android.view.View;
import android.widget.EditText;

final class MonthIncrementListener implements View.OnClickListener {
	
	final MoneyIndex index;
	private final EditText textField;
	
	MonthIncrementListener( MoneyIndex moneyIndex , EditText textField ) {
		this.index = moneyIndex;
		this.textField = textField;
	}

	@Override
	public void onClick(View v) {
		String val = textField.getText().toString();
		
		// There is no bounds check here. For example, "2024" becomes "2025".
		textField.setText(String.valueOf(Integer.parseInt(val)+1));
	}

}
