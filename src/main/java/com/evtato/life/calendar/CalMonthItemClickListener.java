/*
 * Opens the day view for a tapped day of the shown month, passing year, 0-based month and the day
 * taken from the adapter's item id. A padding cell has id 0: one in the first row can only be a
 * leading cell, since there are at most 6, so it steps back a month, and any later one steps
 * forward; both go through showMonth.
 */
package com.evtato.life.calendar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 月视图中日期的点击监听：本月日期打开日视图，其他日期切换月份
 */
public final class CalMonthItemClickListener implements AdapterView.OnItemClickListener {
	final CalMonth calMonth;

	public CalMonthItemClickListener(CalMonth calMonth) {
		this.calMonth = calMonth;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {
		if (id != 0) {
			Intent intent = new Intent(calMonth, CalDay.class);
			intent.putExtra("year", calMonth.year);
			intent.putExtra("month", calMonth.month);
			intent.putExtra("day", (int) id);
			calMonth.startActivity(intent);
		} else {
			if (position < 7) {
				if (calMonth.month == 0) {
					calMonth.year = calMonth.year - 1;
					calMonth.month = 11;
				} else {
					calMonth.month = calMonth.month - 1;
				}
			} else {
				if (calMonth.month == 11) {
					calMonth.year = calMonth.year + 1;
					calMonth.month = 0;
				} else {
					calMonth.month = calMonth.month + 1;
				}
			}
			calMonth.showMonth(calMonth.year, calMonth.month);
		}
	}
}
