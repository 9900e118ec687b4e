/*
 * Summary screen that totals income and expense for each calendar month and for all records
 * together. onCreate runs one SQLite query that groups the money table by local year-month and
 * puts each month's income and expense sums side by side. It copies each row into a map with the
 * keys month, moneyin and moneyout and stores the list in stats. It then adds up those strings for
 * the grand totals and attaches a MoneyStatAdapter given this activity. If the query fails, stats
 * stays null, and the summary label and list adapter are not set.
 */
package com.daltavo.life.money;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evtato.life.R;
import com.evtato.life.database.DbConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoneyStat extends Activity {

	/**
	 * stats stays null if the query throws; otherwise it holds one map per month that has any
	 * record.
	 */
	List<HashMap<String, String>> stats;
	private TextView statText;
	private ListView listView; //列表组件

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 自定义标题栏
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		// 布局文件setContentView
		setContentView(R.layout.moneystat);

		// 布局标题栏
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		TextView title_view = (TextView) findViewById(R.id.tv_title_name);
		ImageButton fast_button_first = (ImageButton) findViewById(R.id.btn_title_fastf);
		ImageButton fast_button_second = (ImageButton) findViewById(R.id.btn_title_fasts);
		fast_button_second.setVisibility(View.GONE);
		fast_button_first.setVisibility(View.GONE);
		title_view.setText("收支统计");

		// 获取组件。
		statText = (TextView) findViewById(R.id.tv_moneystat_stat);
		listView = (ListView) findViewById(R.id.lv_moneystat_list);
	
		try {
			List<HashMap<String, String>> entryList = new ArrayList<HashMap<String, String>>(); //时间明细

			// Subquery n is every distinct local year-month ('unixepoch' reads money_date as
			// seconds, 'localtime' moves it to the device time zone). x joins each month to its
			// income sum (money_ioro=1) and y to its expense sum (money_ioro=0). ifnull turns a
			// missing side into 0, so a month with only expenses gets moneyin 0.
			String sql = "select x.month as month,ifnull(x.money_num,0) as moneyin,ifnull(y.money_num,0) as moneyout from ( select n.month as month,m.money_ioro as money_ioro,m.money_num as money_num from " +
					" (select distinct(a.month) as month from " +
					" (Select strftime('%Y-%m',datetime(money_date,'unixepoch','localtime')) as month from money) a group by a.month order by a.month desc ) n" +
					" left join (Select strftime('%Y-%m',datetime(money_date,'unixepoch','localtime')) as month,money_ioro,sum(money_num) as money_num from money where money_ioro=1 group by month) m" +
					"  on m.month=n.month " +
					" ) x" +
					" left join (" +
					" select n.month as month,m.money_ioro as money_ioro,m.money_num as money_num from" +
					" (select distinct(a.month) as month from " +
					" (Select strftime('%Y-%m',datetime(money_date,'unixepoch','localtime')) as month from money) a group by a.month order by a.month desc ) n" +
					" left join (Select strftime('%Y-%m',datetime(money_date,'unixepoch','localtime')) as month,money_ioro,sum(money_num) as money_num from money where money_ioro=0 group by month) m" +
					"  on m.month=n.month ) y on x.month = y.month";
			
			Cursor cursor = DbConnection.rawQuery(sql);

			HashMap<String, String> map;

			while (cursor.moveToNext()) {
				map = new HashMap<String, String>();
				// The sums are read as text and parsed back to floats for the grand totals below.
				map.put("month", cursor.getString(cursor.getColumnIndex("month")));
				map.put("moneyin", cursor.getString(cursor.getColumnIndex("moneyin")));
				map.put("moneyout", cursor.getString(cursor.getColumnIndex("moneyout")));
				entryList.add(map);
			}
			cursor.close();
			// The cursor and database are closed before the rows are used; the maps already hold
			// copies of the values.
			DbConnection.closeDatabase();
			// stats is set only after every row is read, so a failure partway leaves it null
			// instead of partly filled.
			stats = entryList;
		} catch (Exception e) {
			e.printStackTrace();
		
		}

		if (stats != null) {
	
			// For two months with income 100 and 50 and expense 30 and 80, sumIn is 150, sumOut is
			// 110 and the balance is 40.
			float sumIn = 0, sumOut = 0;

			for (int i = 0; i < stats.size(); i++) {
				sumIn += Float.parseFloat(stats.get(i).get("moneyin"));
				sumOut += Float.parseFloat(stats.get(i).get("moneyout"));

			}

			statText.setText("总收入：" + sumIn + "￥\n总支出：" + sumOut + "￥\n结　余："
					+ (sumIn - sumOut) + "￥");

			listView.setAdapter(new MoneyStatAdapter(this));

		}
		// The tips view becomes the list's empty view. An AdapterView with no adapter or an empty
		// one shows its empty view, so it appears when there is no data and also when the query
		// failed.
		TextView tipsView = new TextView(MoneyStat.this);
		tipsView.setText("没有数据！");
		tipsView.setGravity(Gravity.CENTER_HORIZONTAL
				+ Gravity.CENTER_VERTICAL);
		tipsView.setTextColor(Color.WHITE);
		MoneyStat.this.addContentView(tipsView, new LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		listView.setEmptyView(tipsView);
		// The item click listener is attached even when no adapter was set.
		listView.setOnItemClickListener(new MoneyStatItemClickListener(this));
	}

}
