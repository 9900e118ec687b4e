/*
 * Routes each button tap in the day view, picked by view ID, to an action on the CalDay activity
 * it holds: step the shown date back or forward a day, reset it to today, open the date dialog, or
 * start another screen. Each date change first moves calDay.calendar, then copies its year,
 * 0-based month and day through setDate and only then calls refresh, so that order must stay.
 */
package com.evtato.life.calendar;

import android.content.Intent;
import android.view.View;

import com.evtato.life.R;
import com.evtato.life.huangli.HuangliIndex;
import com.daltavo.life.money.MoneyIndex;
import com.evtato.life.notes.NotesIndex;
import com.evtato.life.weather.WeaIndex;

import java.util.Calendar;

/**
 * 日视图中各按钮的点击监听
 */
final class CalDayClickListener implements View.OnClickListener {
	final CalDay calDay;

	CalDayClickListener(CalDay calDay) {
		this.calDay = calDay;
	}

	/*
	 * view.getId()可以获得当前按下按钮的ID，从而确定按钮
	 */
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_calday_last:
			// Calendar.add rolls over month and year boundaries, so stepping back from 1 January
			// 2020 gives 31 December 2019 before setDate reads the fields.
			calDay.calendar.add(Calendar.DATE, -1);
			calDay.setDate(calDay.calendar.get(Calendar.YEAR),
					calDay.calendar.get(Calendar.MONTH), calDay.calendar
							.get(Calendar.DAY_OF_MONTH));
			calDay.refresh();
			break;
		case R.id.tv_calday_wdate:
			calDay.showDialog(0);
			break;
		case R.id.tv_calday_next:
			calDay.calendar.add(Calendar.DATE, 1);
			calDay.setDate(calDay.calendar.get(Calendar.YEAR),
					calDay.calendar.get(Calendar.MONTH), calDay.calendar
							.get(Calendar.DAY_OF_MONTH));
			calDay.refresh();
			break;
		case R.id.btn_calday_today:
			// A fresh Calendar instance holds the current moment and replaces whatever date was
			// being browsed.
			calDay.calendar = Calendar.getInstance();
			calDay.setDate(calDay.calendar.get(Calendar.YEAR),
					calDay.calendar.get(Calendar.MONTH), calDay.calendar
							.get(Calendar.DAY_OF_MONTH));
			calDay.refresh();
			break;
		case R.id.btn_calday_huangli:
			// The almanac screen gets the day view's year, month and day fields as extras, so it
			// opens on the date currently shown.
			Intent intent = new Intent(calDay, HuangliIndex.class);
			intent.putExtra("year", calDay.year);
			intent.putExtra("month", calDay.month);
			intent.putExtra("day", calDay.day);
			calDay.startActivity(intent);
			break;
		case R.id.btn_calday_weather:
			calDay.startActivity(new Intent(calDay, WeaIndex.class));
			break;
		case R.id.btn_calday_note:
			calDay.startActivity(new Intent(calDay, NotesIndex.class));
			break;
		case R.id.btn_calday_money:
			calDay.startActivity(new Intent(calDay, MoneyIndex.class));
			break;
		}
	}
}
