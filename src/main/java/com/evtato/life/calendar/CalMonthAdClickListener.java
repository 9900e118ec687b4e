/*
 * Handles the title bar's image button in the month view by opening the calendar help tips through
 * HelpDialogs, with the month activity as its context.
 */
package com.evtato.life.calendar;

import android.view.View;

import com.evtato.life.help.HelpDialogs;

/**
 * 点击Title栏的ImageButton按钮
 */
final class CalMonthAdClickListener implements View.OnClickListener {
	final CalMonth calMonth;

	CalMonthAdClickListener(CalMonth calMonth) {
		this.calMonth = calMonth;
	}

	@Override
	public final void onClick(View v) {
		/** 显示帮助提示信息对话框 */
		new HelpDialogs(calMonth).showCalendarTips();
	}
}
