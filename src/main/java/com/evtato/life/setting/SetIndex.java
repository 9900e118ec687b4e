/*
 * The "More" menu screen. It has the same custom title with both buttons hidden and a list of
 * seven entries. items is filled before the adapter and the click listener, which both receive
 * this activity, are attached.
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

public class SetIndex extends Activity {
	private ListView listView;
	List<String> items;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView( R.layout.setindex);
		getWindow()
				.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		TextView ttv = (TextView) findViewById(R.id.tv_title_name);
		ImageButton ad = (ImageButton) findViewById(R.id.btn_title_fastf);
		ImageButton setting = (ImageButton) findViewById(R.id.btn_title_fasts);
		ttv.setText("更多");
		setting.setVisibility(View.GONE);
		ad.setVisibility(View.GONE);
		listView=(ListView) findViewById(R.id.lv_setindex_set);
		items= new ArrayList();
		items.add("好友分享");
		items.add("我要评分");
		// The third entry is an empty string, so every entry after it sits one index later. For
		// example, "重要提示" is at index 3.
		items.add("");
		items.add("重要提示");
		items.add("帮助中心");
		items.add("意见反馈");
		items.add("关于我们");
		listView.setAdapter(new SetIndexAdapter(this));
		listView.setOnItemClickListener(new SetIndexItemClickListener(this));
	}

}
