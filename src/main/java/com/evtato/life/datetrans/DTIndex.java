/*
 * Shows a chosen Gregorian date and converts it to lunar text. year, month and day are shared
 * package fields: onCreate seeds them with today, the date-picker listener overwrites them, and
 * the convert listener reads them. Tapping the date text calls showDialog(0), which onCreateDialog
 * answers with a DatePickerDialog. The month stays 0-based in the fields and is shown with +1.
 */
package com.evtato.life.datetrans;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evtato.life.R;

import java.util.Calendar;

public class DTIndex extends Activity {

	private Button convertButton;
	TextView dateText;
	TextView chinaDateText;
	int year;
	/**
	 * This is 0-based, 0 for January, as Calendar.MONTH and DatePicker supply it.
	 */
	int month;
	int day;
	private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(
			this);

	/**
	 * Pads month and day to two digits but leaves the year as is; for example, (2012, 3, 7) gives
	 * "2012-03-07".
	 */
	static String formatDate(int y, int m, int d) {
		String year = String.valueOf(y);

		String mon = String.valueOf(m);

		String day = String.valueOf(d);

		if (m < 10)
			mon = "0" + m;

		if (d < 10)
			day = "0" + d;

		return year + "-" + mon + "-" + day;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView for the custom title to apply.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.dtindex);
		// 自定义标题
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);
		TextView titleText = (TextView) this.findViewById(R.id.tv_title_name);
		ImageButton fastf = (ImageButton) this.findViewById(R.id.btn_title_fastf);
		ImageButton fasts = (ImageButton) this.findViewById(R.id.btn_title_fasts);
		fasts.setVisibility(View.GONE);
		fastf.setVisibility(View.GONE);
		titleText.setText("农历换算");

		this.dateText = (TextView) findViewById(R.id.tv_dtindex_date);

		this.chinaDateText = ((TextView) findViewById(R.id.tv_dtindex_china));

		this.convertButton = ((Button) findViewById(R.id.btn_dtindex_trans));

		Calendar c = Calendar.getInstance();

		this.year = c.get(Calendar.YEAR);
		this.month = c.get(Calendar.MONTH);
		this.day = c.get(Calendar.DAY_OF_MONTH);

		// The +1 converts the stored 0-based month to the calendar month for display.
		this.dateText.setText(formatDate(this.year, this.month + 1, this.day));

		this.dateText
				.setOnClickListener(new ShowDatePickerClickListener(this));

		this.convertButton.setOnClickListener(new ConvertClickListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Activity.showDialog creates a dialog per id only once and reuses it afterwards. The
		// picker therefore opens at the fields' values from its first creation.
		switch (id) {
		case 0:
			return new DatePickerDialog(this, this.dateSetListener, this.year,
					this.month, this.day);
		}
		// Any other id yields no dialog.
		return null;
	}
}
