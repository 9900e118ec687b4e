/*
 * Opens the detail screen for the tapped row, passing that record's id under the extra key
 * money_id.
 */
package com.daltavo.life.money;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class MoneyItemClickListener implements AdapterView.OnItemClickListener {
	
	final MoneyIndex index;
	
	MoneyItemClickListener( MoneyIndex moneyIndex ) {
		this.index = moneyIndex;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent( index , MoneyContent.class );
		// position indexes index.records directly, which matches the rows because the index
		// adapter reads the same list in the same order.
		intent.putExtra("money_id", index.records.get(position).getId());
		index.startActivity(intent);
	}

}
