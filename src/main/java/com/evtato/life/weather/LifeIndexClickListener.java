/*
 * On click, shows the nine life indices from WeaIndex.weatherData in a dialog. Unlike the forecast
 * listeners, a dialog is shown even without data: the title stays 生活指数 and the message asks the
 * user to update the weather first. With data, the report date is parsed, possibly moved a day on
 * by the hour check, and put into the title above the index lines.
 */
package com.evtato.life.weather;

import android.app.AlertDialog;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 生活指数
 * */
final class LifeIndexClickListener implements View.OnClickListener {

	final WeaIndex weaIndex;

	LifeIndexClickListener(WeaIndex weaIndex) {
		this.weaIndex = weaIndex;
	}

	@Override
	public final void onClick(View v) {
		String title = "生活指数";
		String message = "没有生活指数信息，请先更新天气！";
		if(this.weaIndex.weatherData != null){
			String dateStr = this.weaIndex.weatherData.getDate();
			dateStr = dateStr.replaceAll("年", "/");
			dateStr = dateStr.replaceAll("月", "/");
			dateStr = dateStr.replaceAll("日", " ");
			dateStr += this.weaIndex.weatherData.getTime();
			// The date text becomes Y/M/D followed by the time, so Date.parse can read it as local
			// time. The millis are kept for both the plain format and the day shift.
			long dateLong = Date.parse(dateStr);
			
			SimpleDateFormat sdf = new SimpleDateFormat("M/d");
			// DateFormat.format accepts a Number as epoch millis, so the long is formatted
			// directly. The month and day come out without leading zeros.
			String dayStr = sdf.format(dateLong);
			int hour = Integer.parseInt(this.weaIndex.weatherData.getHour());
			// When the hour is 18 or more or below 8, and the hour before the first colon of the
			// time text is below 8, the title uses the following day.
			if((hour >= 18 || hour < 8) && Integer.parseInt(this.weaIndex.weatherData.getTime().split(":")[0]) < 8){
				// Example: an hour of 20 with a time of 07:30 moves the title one day on. An hour
				// of 20 with a time of 18:00 keeps the report date, because 18 is not below 8.
				Calendar ca = Calendar.getInstance();
				ca.setTimeInMillis(dateLong);
				ca.add(Calendar.DAY_OF_MONTH, 1);
				dayStr = sdf.format(ca.getTime());
			}
			// Dialog title is the city name plus a month/day like 5/3, followed by the label.
			title = this.weaIndex.weatherData.getCityName()+dayStr+"生活指数";
			StringBuilder sb = new StringBuilder();
			sb.append("♥温度指数：");
			sb.append(this.weaIndex.weatherData.getTemperatureIndex());
			sb.append("\n\n♥穿衣指数：");
			sb.append(this.weaIndex.weatherData.getClothingIndex());
			sb.append("\n\n♥紫外线指数：");
			sb.append(this.weaIndex.weatherData.getUvIndex());
			sb.append("\n\n♥洗车指数：");
			sb.append(this.weaIndex.weatherData.getCarWashIndex());
			sb.append("\n\n♥旅游指数：");
			sb.append(this.weaIndex.weatherData.getTravelIndex());
			sb.append("\n\n♥舒适度指数：");
			sb.append(this.weaIndex.weatherData.getComfortIndex());
			sb.append("\n\n♥晨练指数：");
			sb.append(this.weaIndex.weatherData.getMorningExerciseIndex());
			sb.append("\n\n♥晾晒指数：");
			sb.append(this.weaIndex.weatherData.getDryingIndex());
			sb.append("\n\n♥息斯敏过敏气象指数：");
			sb.append(this.weaIndex.weatherData.getAllergyIndex());
			message = sb.toString();
		}
		// Built outside the data check, so the placeholder title and message are used when
		// weatherData is null.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.weaIndex);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setNegativeButton("确定",
                new LifeIndexDialogListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
