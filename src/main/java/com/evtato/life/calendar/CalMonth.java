/*
 * Shows one month of the perpetual calendar as a 42-cell grid and keeps the shown year and 0-based
 * month in the fields year and month, which the listeners in this package read and write directly.
 * Every change of month, whether from the nav texts, a tap on a padding cell, a fling or the
 * year-month dialog, ends in showMonth, which updates the header text and replaces the grid's
 * adapter. CalMonthAdapter reads lunar, the festival tables, solarTerms, year, month and the today
 * fields from this activity while it fills and draws cells.
 */
package com.evtato.life.calendar;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evtato.life.R;

import java.util.Calendar;

/**
 * 万年历月视图的显示
 */
public class CalMonth extends Activity implements GestureDetector.OnGestureListener,
		View.OnTouchListener {
	private TextView lastView, dateView, nextView;
	private Button todayButton;
	private GridView gridView;
	private GestureDetector gestureDetector;// 用来识别在触摸事件中识别各种动作的手势识别类。
	private View indexLayout;
	/**
	 * Shared LunarCalendar that CalMonthAdapter re-sets to each cell's date while filling that
	 * cell's lunar text.
	 */
	LunarCalendar lunar = new LunarCalendar();// 用于计算农历
	/**
	 * Replaced by a new adapter in showMonth each time the month changes.
	 */
	CalMonthAdapter adapter;// 在gridview中显示每一天内容的适配器
	/**
	 * The starting year, month and day are all read from this one Calendar at construction, so the
	 * view opens on the current date.
	 */
	Calendar calendar = Calendar.getInstance();
	int year = calendar.get(Calendar.YEAR);
	int month = calendar.get(Calendar.MONTH);// 系统当前月份(0-11);注意是0~11，不是1~12
	int day = calendar.get(Calendar.DAY_OF_MONTH);// 获得当前日
	/**
	 * Captured once when the activity is created, so the today highlight and the today button keep
	 * that date for as long as the activity lives.
	 */
	final int todayYear = calendar.get(Calendar.YEAR);// 系统当前年
	final int todayMonth = calendar.get(Calendar.MONTH);// 系统当前月
	final int todayDay = calendar.get(Calendar.DAY_OF_MONTH);// 获得系统当前日

	// 指定日期（固定）节日，格式：月日-节日
	String[] festivals = new String[] { "11-元旦节", "214-情人节", "38-妇女节",
			"312-植树节", "315-消费日", "41-愚人节", "51-劳动节", "54-青年节", "61-儿童节",
			"71-建党节", "81-建军节", "910-教师节", "101-国庆节", "1225-圣诞节", };
	// 农历指定的节日
	String[] lunarFestivals = new String[] { "正月初一-春节", "正月十五-元宵节",
			"五月初五-端午节", "七月初七-七夕节", "八月十五-中秋节", "九月初九-重阳节", "十二月初八-腊八节",
			"十二月廿三-小年" };
	// 节气名称
	String[] solarTerms = new String[] { "大寒", "雨水", "春分", "谷雨", "小满", "夏至", "大暑",
			"处暑", "秋分", "霜降", "小雪", "冬至", "小寒", "立春", "惊蛰", "清明", "立夏", "芒种", "小暑",
			"立秋", "白露", "寒露", "立冬", "大雪" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView; the custom title layout is
		// applied right after the content.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.cal_month);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);
		TextView tvTitleName = (TextView) findViewById(R.id.tv_title_name);
		ImageButton btnTitleFastF = (ImageButton) findViewById(R.id.btn_title_fastf);
		ImageButton btnTitleFastS = (ImageButton) findViewById(R.id.btn_title_fasts);
		btnTitleFastF.setBackgroundResource(R.drawable.ic_ad);
		btnTitleFastS.setBackgroundResource(R.drawable.ic_setting);
		tvTitleName.setText("万年历");
		// Only the first title button stays visible; it opens the help tips.
		btnTitleFastS.setVisibility(View.GONE);
		btnTitleFastF.setOnClickListener(new CalMonthAdClickListener(this));
		gridView = (GridView) findViewById(R.id.gv_cal_month);
		lastView = (TextView) findViewById(R.id.tv_cal_month_last);
		dateView = (TextView) findViewById(R.id.tv_cal_month_date);
		nextView = (TextView) findViewById(R.id.tv_cal_month_next);
		todayButton = (Button) findViewById(R.id.btn_cal_month_today);
		// The activity itself is the gesture listener; the grid's touch events reach this detector
		// through onTouch.
		gestureDetector = new GestureDetector(this);
		indexLayout = findViewById(R.id.layout_cal_month_index);
		// 加入监听器
		CalMonthNavListener navListener = new CalMonthNavListener(this);
		lastView.setOnClickListener(navListener);
		dateView.setOnClickListener(navListener);
		nextView.setOnClickListener(navListener);
		todayButton.setOnClickListener(navListener);

		// 显示当前年月
		dateView.setText(year + "年"
				+ (month >= 9 ? (month + 1) : "0" + (month + 1)) + "月▼");
		// The adapter computes the whole grid in its constructor, partly from the fields year and
		// month, which must already hold the month to show.
		adapter = new CalMonthAdapter(this, this, year, month);
		// 为GridView设置适配器
		gridView.setAdapter(adapter);
		gridView.setOnTouchListener(this);
		gridView.setOnItemClickListener(new CalMonthItemClickListener(this));
	}

	/**
	 * 显示选择年月窗口
	 */
	public final void showYearMonthDialog() {
		// A new Dialog is built on each call, and its widgets are looked up in the inflated
		// dialog_ympicker view, not in the activity.
		Dialog dialog = new Dialog(this);
		dialog.show();
		View dialogView = getLayoutInflater().inflate(R.layout.dialog_ympicker,
				null);
		dialog.setContentView(dialogView);
		dialog.setTitle("选择月份");
		EditText yearText = (EditText) dialogView
				.findViewById(R.id.et_ympicker_year);
		EditText monthText = (EditText) dialogView
				.findViewById(R.id.et_ympicker_month);
		Button lastYear = (Button) dialogView
				.findViewById(R.id.btn_ympicker_lastyear);
		Button nextYear = (Button) dialogView
				.findViewById(R.id.btn_ympicker_nextyear);
		Button lastMonth = (Button) dialogView
				.findViewById(R.id.btn_ympicker_lastmonth);
		Button nextMonth = (Button) dialogView
				.findViewById(R.id.btn_ympicker_nextmonth);
		Button btnOK = (Button) dialogView.findViewById(R.id.btn_ympicker_ok);
		Button btnCancel = (Button) dialogView
				.findViewById(R.id.btn_ympicker_cancel);
		// The month text is 1-based, e.g. month 0 appears as 1; YearMonthOkListener subtracts 1
		// again when applying.
		yearText.setText("" + year);
		monthText.setText("" + (month + 1));
		// 加入监听器
		btnOK.setOnClickListener(new YearMonthOkListener(this, yearText,
				monthText, dialog));
		btnCancel.setOnClickListener(new YearMonthCancelListener(this, dialog));
		lastYear.setOnClickListener(new YearDecListener(this, yearText));
		nextYear.setOnClickListener(new YearIncListener(this, yearText));
		lastMonth.setOnClickListener(new MonthDecListener(this, monthText));
		nextMonth.setOnClickListener(new MonthIncListener(this, monthText));
		// 设置文字变化监听器
		yearText.addTextChangedListener(new DigitsTextWatcher(this, yearText));
		monthText
				.addTextChangedListener(new MonthRangeTextWatcher(this, monthText));
	}

	/**
	 * Sets the shown year and 0-based month and rebuilds the grid; the fields are assigned before
	 * the adapter is created because the adapter reads them while filling. The header pads months
	 * before October with a zero: month 8 shows as 09, month 9 as 10.
	 */
	public final void showMonth(int year, int month) {
		this.year = year;
		this.month = month;
		dateView.setText(this.year + "年"
				+ (this.month >= 9 ? (this.month + 1) : "0" + (this.month + 1))
				+ "月▼");
		adapter = new CalMonthAdapter(this, this, this.year, this.month);
		gridView.setAdapter(adapter);
	}

	/** 以下为手势监听的代码 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning the detector's result tells the grid whether the touch was consumed.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean result = false;
		// A horizontal move of more than 120 pixels between press and release counts as a swipe;
		// the velocities are not checked. Right to left moves to the next month, wrapping 11 to 0
		// of the next year, and left to right moves back, wrapping 0 to 11 of the previous year.
		if (e1.getX() - e2.getX() > 120) {
			// 向左手势，显示下一月
			if (month == 11) {
				year = year + 1;
				month = 0;
			} else
				month = month + 1;
			// The slide-in animation is attached to the layout before showMonth swaps the adapter.
			indexLayout.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_in));
			showMonth(year, month);
			result = true;
		} else if (e1.getX() - e2.getX() < -120) {
			// 向右手势，显示上一月
			if (month == 0) {
				year = year - 1;
				month = 11;
			} else
				month = month - 1;
			indexLayout.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_right_in));
			showMonth(year, month);
			result = true;
		}
		// False when the move was 120 pixels or less either way, leaving the event unconsumed.
		return result;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
}
