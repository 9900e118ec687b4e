/*
 * Starts the monthly statistics screen with request code 1; the month picked there comes back to
 * the index as an activity result.
 */
package com.daltavo.life.money;

import android.content.Intent;
import android.view.View;

final class MoneyIndexStatClickListener implements View.OnClickListener {
	
	final MoneyIndex index;
	
	MoneyIndexStatClickListener( MoneyIndex moneyIndex ) {
		this.index = moneyIndex;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent( index , MoneyStat.class );
		index.startActivityForResult(intent, 1);
	}

}
