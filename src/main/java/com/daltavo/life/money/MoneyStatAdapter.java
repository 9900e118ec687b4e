/*
 * Renders one row per month of the statistics screen from stat.stats, a list of maps whose string
 * values sit under the keys month, moneyin and moneyout. Each row shows that month's income,
 * expense and the balance between them.
 */
package com.daltavo.life.money;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtato.life.R;

public final class MoneyStatAdapter extends BaseAdapter{
	
	final MoneyStat stat;
	
	public MoneyStatAdapter( MoneyStat stat ) {
		this.stat = stat;
	}

	@Override
	public int getCount() {
		return stat.stats.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the month label, not the whole map.
		return stat.stats.get(position).get("month");
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = stat.getLayoutInflater().inflate(R.layout.moneystat_item, null);
		
		TextView tv_month = (TextView)view.findViewById(R.id.tv_moneystat_month);
		tv_month.setText(stat.stats.get(position).get("month"));
		
		TextView tv_moneyin = (TextView)view.findViewById(R.id.tv_moneystat_moneyin);
		tv_moneyin.setText("收入："+stat.stats.get(position).get("moneyin")+"￥");
		
		TextView tv_moneyout = (TextView)view.findViewById(R.id.tv_moneystat_moneyout);
		tv_moneyout.setText("支出："+stat.stats.get(position).get("moneyout")+"￥");
		
		// Both totals are parsed from strings, so each must be a float literal; for example,
		// moneyin 500 and moneyout 320.5 give a balance of 179.5.
		float balance = Float.parseFloat(stat.stats.get(position).get("moneyin")) - Float.parseFloat(stat.stats.get(position).get("moneyout"));
		
		TextView tv_end = (TextView)view.findViewById(R.id.tv_moneystat_end);
		tv_end.setText("结余："+balance+"￥");
		
		return view;
	}

}
