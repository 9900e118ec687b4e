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

	/**
	 * The public constructor takes an unused byte and delegates here.
	 */
	CalDayClickListener(CalDay calDay) {
		this.calDay = calDay;
	}

	CalDayClickListener(CalDay calDay, byte marker) {
		this(calDay);
	}

	/*
	 * view.getId()可以获得当前按下按钮的ID，从而确定按钮
	 */
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_calday_last:
			// calendar.add rolls across month and year ends, e.g. Mar 1 minus one day is Feb 28 or
			// 29.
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
			// A fresh instance resets the day view to the current system date.
			calDay.calendar = Calendar.getInstance();
			calDay.setDate(calDay.calendar.get(Calendar.YEAR),
					calDay.calendar.get(Calendar.MONTH), calDay.calendar
							.get(Calendar.DAY_OF_MONTH));
			calDay.refresh();
			break;
		case R.id.btn_calday_huangli:
			Intent intent1 = new Intent(calDay, HuangliIndex.class);
			// The huangli view gets the shown date; the weather, notes and money views get no
			// extras.
			intent1.putExtra("year", calDay.year);
			intent1.putExtra("month", calDay.month);
			intent1.putExtra("day", calDay.day);
			calDay.startActivity(intent1);
			break;
		case R.id.btn_calday_weather:
			Intent intent2 = new Intent(calDay, WeaIndex.class);
			calDay.startActivity(intent2);
			break;
		case R.id.btn_calday_note:
			Intent intent3 = new Intent(calDay, NotesIndex.class);
			calDay.startActivity(intent3);
			break;
		case R.id.btn_calday_money:
			Intent intent4 = new Intent(calDay, MoneyIndex.class);
			calDay.startActivity(intent4);
			break;
		}
	}
}
