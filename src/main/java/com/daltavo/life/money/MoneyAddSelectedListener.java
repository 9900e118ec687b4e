package com.daltavo.life.money;

import android.view.View;
import android.widget.AdapterView;

final class MoneyAddSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final MoneyAdd add;
	
	MoneyAddSelectedListener( MoneyAdd moneyAdd ) {
		this.add = moneyAdd;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// 收入类别加100以区分支出类别
		if( add.inOut==0 ) {
			// Expense categories keep their spinner position, while income adds 100. For example,
			// income position 2 is stored as 102, which the index adapter maps back to
			// incomeCategories[2].
			add.type = position;
		} else {
			add.type = position+100;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
