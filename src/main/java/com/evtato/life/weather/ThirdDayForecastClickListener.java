/*
 * On click, shows day three of the forecast in WeaIndex.weatherData as a dialog. The report date
 * is moved forward to that day for the title, and the day-3 weather, temperature and wind form the
 * message. Nothing is shown while weatherData is null.
 */
package com.evtato.life.weather;

import android.app.AlertDialog;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 第三天天气预报
 * */
final class ThirdDayForecastClickListener implements View.OnClickListener {

	final WeaIndex weaIndex;

	ThirdDayForecastClickListener(WeaIndex weaIndex) {
		this.weaIndex = weaIndex;
	}

	@Override
	public final void onClick(View v) {
		if(this.weaIndex.weatherData != null){
			String dateStr = this.weaIndex.weatherData.getDate();
			// Y年M月D日 becomes Y/M/D followed by a space. Appending the time then gives text that
			// Date.parse can read as local time.
			dateStr = dateStr.replaceAll("年", "/");
			dateStr = dateStr.replaceAll("月", "/");
			dateStr = dateStr.replaceAll("日", " ");
			dateStr += this.weaIndex.weatherData.getTime();
			
			Calendar forecastDay = Calendar.getInstance();
			forecastDay.setTimeInMillis(Date.parse(dateStr));
			// Day 2 is the day after the report date, so day 3 is two days on. add rolls over
			// month and year ends.
			forecastDay.add(Calendar.DAY_OF_MONTH, 2);
			// Gives a two-digit month and day plus the short weekday name in the default locale.
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd E");
			String date = sdf.format(forecastDay.getTime());
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this.weaIndex);
			StringBuilder sb = new StringBuilder();
			sb.append("◇天气◇：");
			sb.append(this.weaIndex.weatherData.getDay3Weather());
			sb.append("\n\n◇温度◇：");
			sb.append(this.weaIndex.weatherData.getDay3Temperature());
			sb.append("\n\n◇风向风力◇：");
			sb.append(this.weaIndex.weatherData.getDay3Wind());
			builder.setMessage(sb.toString());
			builder.setTitle(this.weaIndex.weatherData.getCityName()+" "+date);
			builder.setNegativeButton("确定",
                    new ThirdDayDialogListener(this));
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}
}
