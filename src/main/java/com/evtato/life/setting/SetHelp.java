/*
 * Help centre screen, with a custom title whose two buttons are hidden above a list of ten
 * numbered topics. items is package-visible and is filled before the adapter and the item-click
 * listener are attached; both of them receive this activity.
 */
package com.evtato.life.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evtato.life.R;

import java.util.ArrayList;
import java.util.List;

public class SetHelp extends Activity {
	private ListView listView;
	List<String> items;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView( R.layout.sethelp);
		getWindow()
				.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		TextView ttv = (TextView) findViewById(R.id.tv_title_name);
		ImageButton ad = (ImageButton) findViewById(R.id.btn_title_fastf);
		ImageButton setting = (ImageButton) findViewById(R.id.btn_title_fasts);
		ttv.setText("帮助中心");
		setting.setVisibility(View.GONE);
		ad.setVisibility(View.GONE);
		listView=(ListView) findViewById(R.id.lv_sethelp_list);
		// Index i holds topic i+1, so index 0 is topic 1 and index 9 is topic 10.
		items= new ArrayList();
		items.add("1.常见问题");
		items.add("2.如何使用桌面插件");
		items.add("3.如何更新程序");
		items.add("4.如何备份与还原数据");
		items.add("5.万年历使用技巧");
		items.add("6.天气使用技巧");
		items.add("7.黄历使用技巧");
		items.add("8.日记使用技巧");
		items.add("9.记账使用技巧");
		items.add("10.工具箱使用技巧");
		listView.setAdapter(new SetHelpAdapter(this));
		listView.setOnItemClickListener(new SetHelpItemClickListener(this));
	}
}
