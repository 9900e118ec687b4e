/*
 * Lets the user pick one of four home-screen widget styles. The choice is kept as an int under
 * "style" in the private "environment" preferences. onCreate reads it, saves 0 when nothing is
 * stored yet, and marks the matching button. Each style button's listener moves the mark, saves
 * the new style through saveStyle and then calls broadcastUpdate.
 */
package com.evtato.life.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtato.life.R;

public class SetAppWidget extends Activity {
	private Button style0Button;
	private Button style1Button;
	private Button style2Button;
	private Button style3Button;
	ImageView style0Mark;
	ImageView style1Mark;
	ImageView style2Mark;
	ImageView style3Mark;
	
	/**
	 * Static, so onCreate and the four style listeners share one write path. commit finishes the
	 * write before returning, which puts it ahead of the broadcast the listeners send next.
	 */
	public static void saveStyle(Context context, int style){
		SharedPreferences p=context.getSharedPreferences("environment", MODE_PRIVATE);
		SharedPreferences.Editor editor = p.edit();
		editor.putInt("style", style);
		editor.commit();
	}

	/**
	 * Sends the custom update action with no extras, so the chosen style travels only through the
	 * saved preference.
	 */
	protected final void broadcastUpdate() {
		Intent intent = new Intent();
		intent.setAction("com.evtato.life.UPDATE_APP_WIDGET");
		sendBroadcast(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title has to be requested before setContentView, and setFeatureInt is called
		// after it to apply the shared title layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.setappwidget);
		getWindow()
		.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		TextView ttv = (TextView) findViewById(R.id.tv_title_name);
		ImageButton ad = (ImageButton) findViewById(R.id.btn_title_fastf);
		ImageButton setting = (ImageButton) findViewById(R.id.btn_title_fasts);
		// In the shared title bar, the left button opens widget help here and the right settings
		// button is hidden.
		ad.setBackgroundResource(R.drawable.ic_ad);
		setting.setBackgroundResource(R.drawable.ic_setting);
		ttv.setText("部件风格");
		setting.setVisibility(View.GONE);
		ad.setOnClickListener(new WidgetHelpClickListener(this));
		style0Button=(Button) findViewById(R.id.btn_setappwidget_style0);
		style1Button=(Button) findViewById(R.id.btn_setappwidget_style1);
		style2Button=(Button) findViewById(R.id.btn_setappwidget_style2);
		style3Button=(Button) findViewById(R.id.btn_setappwidget_style3);
		style0Mark=(ImageView)findViewById(R.id.iv_setappwidget_mark0);
		style1Mark=(ImageView)findViewById(R.id.iv_setappwidget_mark1);
		style2Mark=(ImageView)findViewById(R.id.iv_setappwidget_mark2);
		style3Mark=(ImageView)findViewById(R.id.iv_setappwidget_mark3);
		
		SharedPreferences p = getSharedPreferences("environment", MODE_PRIVATE);
		// The value -1 means no style has been saved yet.
		int style=p.getInt("style", -1);
		if(style==-1){
			saveStyle(getApplicationContext(), 0);
			style=0;
		}

		// Exactly one mark is shown, and a style outside 0 to 3 shows no change.
		switch(style){
		case 0:
			style0Mark.setVisibility(View.VISIBLE);
			style1Mark.setVisibility(View.GONE);
			style2Mark.setVisibility(View.GONE);
			style3Mark.setVisibility(View.GONE);
			break;
		case 1:
			style0Mark.setVisibility(View.GONE);
			style1Mark.setVisibility(View.VISIBLE);
			style2Mark.setVisibility(View.GONE);
			style3Mark.setVisibility(View.GONE);
			break;	
		case 2:
			style0Mark.setVisibility(View.GONE);
			style1Mark.setVisibility(View.GONE);
			style2Mark.setVisibility(View.VISIBLE);
			style3Mark.setVisibility(View.GONE);
			break;
		case 3:
			style0Mark.setVisibility(View.GONE);
			style1Mark.setVisibility(View.GONE);
			style2Mark.setVisibility(View.GONE);
			style3Mark.setVisibility(View.VISIBLE);
			break;
		}
		
		style0Button.setOnClickListener(new Style0ClickListener(this));
		style1Button.setOnClickListener(new Style1ClickListener(this));
		style2Button.setOnClickListener(new Style2ClickListener(this));
		style3Button.setOnClickListener(new Style3ClickListener(this));
	
	}

}
