/*
 * Hands the tapped month back to the index screen and closes the statistics screen.
 */
package com.daltavo.life.money;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class MoneyStatItemClickListener implements AdapterView.OnItemClickListener {
	
	final MoneyStat stat;
	
	MoneyStatItemClickListener( MoneyStat moneyStat ) {
		this.stat = moneyStat;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(stat,MoneyIndex.class);
		intent.putExtra("month", stat.stats.get(position).get("month"));
		// Result code 1 carries the month under the extra key month; the intent only holds data
		// and starts nothing here.
		stat.setResult(1, intent);
		stat.finish();
	}

}
