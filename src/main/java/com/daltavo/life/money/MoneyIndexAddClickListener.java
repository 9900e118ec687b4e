/*
 * Starts the add-record screen from the index screen with a plain startActivity, so no result
 * comes back.
 */
package com.daltavo.life.money;

import android.content.Intent;
import android.view.View;

final class MoneyIndexAddClickListener implements View.OnClickListener {
	
	final MoneyIndex index;
	
	MoneyIndexAddClickListener( MoneyIndex moneyIndex ) {
		this.index = moneyIndex;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent( index , MoneyAdd.class );
		index.startActivity(intent);
	}

}
