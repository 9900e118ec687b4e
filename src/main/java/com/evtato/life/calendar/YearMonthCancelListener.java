/*
 * Closes the year-month dialog without touching CalMonth, so the shown month stays as it was.
 */
package com.evtato.life.calendar;

import android.app.Dialog;
import android.view.View;

/**
 * @category 年月选择窗口的取消listener
 */
final class YearMonthCancelListener implements View.OnClickListener {
	private final Dialog dialog;
	final CalMonth calMonth;

	YearMonthCancelListener(CalMonth calMonth, Dialog dialog) {
		this.calMonth = calMonth;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();

	}
}
