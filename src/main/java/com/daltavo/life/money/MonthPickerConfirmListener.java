/*
 * Applies the year and month typed into the month picker to the index screen and reloads it, or
 * shows a short toast and leaves the dialog open.
 */
package com.daltavo.life.money;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class MonthPickerConfirmListener implements View.OnClickListener {
	
	final MoneyIndex index;
	private final EditText yearField;
	private final EditText monthField;
	private final Dialog dialog;
	
	MonthPickerConfirmListener( MoneyIndex moneyIndex , EditText yearField , EditText monthField , Dialog dialog ) {
		this.index = moneyIndex;
		this.yearField = yearField;
		this.monthField = monthField;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Both start at 0, which the range test rejects, so a field that does not parse ends in
		// the error toast.
		int yearVal = 0;
		int monthVal = 0;
		try {
			yearVal = Integer.parseInt(yearField.getText().toString());
			monthVal = Integer.parseInt(monthField.getText().toString());
		} catch (NumberFormatException e) {
			// A blank or overlong number is out of range as well.
		}
		if( yearVal>=1901 && yearVal<=2100 && monthVal>0 && monthVal<=12 ) {
			// 关闭dialog
			dialog.dismiss();
			
			// 修改日期
			index.year = yearVal;
			// The field holds months 1 to 12, while index.month is zero-based like Calendar
			// months; for example, 3 is stored as 2.
			index.month = monthVal-1;
			
			// 重新刷新当前页面
			index.refresh();
		} else {
			Toast.makeText(index.getApplicationContext(), "超出范围", Toast.LENGTH_SHORT).show();
		}
	}

}
