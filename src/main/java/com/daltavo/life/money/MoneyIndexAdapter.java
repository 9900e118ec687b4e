package com.daltavo.life.money;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtato.life.R;

import java.text.SimpleDateFormat;

/**
 * Builds one list row per record of the index screen, reading straight from index.records and the
 * index's two category arrays. Each row shows whether the record is income or expense, its
 * category and time, its note, and its amount. inOut picks the label, background and amount color,
 * and the stored type picks the category array.
 */
public final class MoneyIndexAdapter extends BaseAdapter{
	
	final MoneyIndex index;
	
	public MoneyIndexAdapter( MoneyIndex index ) {
		this.index = index;
	}

	@Override
	public int getCount() {
		return index.records.size();
	}

	@Override
	public Object getItem(int position) {
		return index.records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, not the record's database id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = index.getLayoutInflater().inflate(R.layout.moneyindex_item, null);
		
		// Only inOut 1 counts as income; every other value is shown as expense.
		String ioro = index.records.get(position).getInOut()==1?"收入":"支出";
		
		TextView tv_ioro = (TextView)view.findViewById(R.id.tv_money_item_ioro);
		tv_ioro.setText(ioro);
		
		// The expense background is set first and replaced only for income, so each row gets
		// exactly one of the two backgrounds.
		tv_ioro.setBackgroundResource(R.drawable.money_out);
		if( index.records.get(position).getInOut()==1 ) {
			tv_ioro.setBackgroundResource(R.drawable.money_in);
		}
		
		// 收入类别从100开始编号
		String type = index.records.get(position).getType()>=100 ? 
				index.incomeCategories[index.records.get(position).getType()-100] : index.expenseCategories[index.records.get(position).getType()];
		
		// The pattern gives a two-digit month and day with their Chinese markers, then 24-hour
		// time.
		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
		
		TextView title = (TextView)view.findViewById(R.id.tv_money_item_title);
		title.setText(type+" ("+sdf.format(index.records.get(position).getDate())+")");
		
		TextView info = (TextView)view.findViewById(R.id.tv_money_item_info);
		// An empty note is replaced by placeholder text, so the info line is never blank.
		info.setText(index.records.get(position).getNote().equals("")?"无备注":index.records.get(position).getNote());

		TextView money = (TextView)view.findViewById(R.id.tv_money_item_money);
		money.setText(String.valueOf(index.records.get(position).getNum())+"￥");
		
		// As with the background, the expense color is the default and is overridden only for
		// income.
		money.setTextColor(Color.parseColor("#E30B00"));
		if( index.records.get(position).getInOut()==1 )
			money.setTextColor(Color.parseColor("#036ee7"));
		
		return view;
	}

}
