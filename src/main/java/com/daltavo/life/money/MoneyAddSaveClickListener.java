/*
 * Checks the amount field before the add screen saves a record, and shows a long toast instead
 * when the amount is rejected.
 */
package com.daltavo.life.money;

import android.view.View;
import android.widget.Toast;

import com.evtato.life.help.AppInfo;

final class MoneyAddSaveClickListener implements View.OnClickListener {
	
	final MoneyAdd add;
	
	MoneyAddSaveClickListener( MoneyAdd moneyAdd ) {
		this.add = moneyAdd;
	}

	@Override
	public void onClick(View v) {
		// The blank test runs first on the trimmed text, so AppInfo.isVersionNumber only sees
		// non-empty input; failing either test skips saveRecord.
		if( add.numEdit.getText().toString().trim().equals("") || 
				!AppInfo.isVersionNumber(add.numEdit.getText().toString().trim()) ) {
			Toast.makeText(add, "请填写正确的金额！", Toast.LENGTH_LONG).show();
		} else {
			add.saveRecord();
		}
	}

}
