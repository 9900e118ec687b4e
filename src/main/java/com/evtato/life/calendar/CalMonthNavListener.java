/*
 * Handles the month view's header controls by view ID: the previous and next texts step the
 * 0-based month with wrap across the year, the date text opens the year-month dialog, and the
 * today button returns to the month captured when the activity was created.
 */
package com.evtato.life.calendar;

import android.view.View;

import com.evtato.life.R;

/**
 * 月视图上一月、下一月、年月选择和今天的点击监听
 */
public final class CalMonthNavListener implements View.OnClickListener {
	final CalMonth calMonth;

	public CalMonthNavListener(CalMonth calMonth) {
		this.calMonth = calMonth;
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cal_month_last:
			if (calMonth.month == 0) {
				calMonth.year = calMonth.year - 1;
				calMonth.month = 11;
			} else {
				calMonth.month = calMonth.month - 1;
			}
			calMonth.showMonth(calMonth.year, calMonth.month);
			break;
		case R.id.tv_cal_month_date:
			calMonth.showYearMonthDialog();
			break;
		case R.id.tv_cal_month_next:
			if (calMonth.month == 11) {
				calMonth.year = calMonth.year + 1;
				calMonth.month = 0;
			} else {
				calMonth.month = calMonth.month + 1;
			}
			calMonth.showMonth(calMonth.year, calMonth.month);
			break;
		case R.id.btn_cal_month_today:
			// showMonth assigns year and month, so the fields move to today's month as well.
			calMonth.showMonth(calMonth.todayYear, calMonth.todayMonth);
			break;
		default:
			break;
		}
	}
}
