/*
 * Update settings screen with the app's version name, a manual check button and an auto-update
 * box. The box shows the "autoupdate" string from the private "environment" preferences, read once
 * here. The check listener and the change listener both receive this activity.
 */
package com.evtato.life.setting;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evtato.life.R;
import com.evtato.life.help.AppInfo;

public class SetUpdate extends Activity {
	private Button checkUpdateButton;
	private CheckBox autoUpdateBox;
	private TextView infoText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.setupdate);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		TextView ttv = (TextView) findViewById(R.id.tv_title_name);
		ImageButton ad = (ImageButton) findViewById(R.id.btn_title_fastf);
		ImageButton setting = (ImageButton) findViewById(R.id.btn_title_fasts);
		ttv.setText("更新设置");
		setting.setVisibility(View.GONE);
		ad.setVisibility(View.GONE);

		checkUpdateButton = (Button) findViewById(R.id.btn_setupdate_checkupdate);
		autoUpdateBox = (CheckBox) findViewById(R.id.cb_setupdate_auto);
		infoText = (TextView) findViewById(R.id.tv_setupdate_info);

		infoText.setText("版本名称: 生活管家 V" + AppInfo.getVersionName(this));

		SharedPreferences p = getSharedPreferences("environment",
				MODE_PRIVATE);
		// A missing value counts as "on". Only the exact string "off" unchecks the box, and any
		// other value checks it.
		String autoupdate = p.getString("autoupdate", "on");
		if (autoupdate.equals("off")) {
			autoUpdateBox.setChecked(false);
		} else {
			autoUpdateBox.setChecked(true);
		}

		// The change listener is attached after setChecked, so setting the saved state above does
		// not fire it.
		checkUpdateButton.setOnClickListener(new UpdateCheckClickListener(this));
		autoUpdateBox.setOnCheckedChangeListener(new AutoUpdateCheckedListener(this));
	}





}
