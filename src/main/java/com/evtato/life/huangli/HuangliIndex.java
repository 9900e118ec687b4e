/*
 * Almanac screen for one day: Gregorian date, weekday, lunar year, zodiac and lunar date, plus the
 * entries stored for that day in the huangli table. The shared calendar field is the source of the
 * shown day. Listeners and flings move it, then call setDate, which derives year, month, day, an
 * integer yyyyMMdd key and a LunarCalendar. They then call updateViews, which formats those fields
 * into the views and queries the database by the key. setDate must therefore run before
 * updateViews. Every touch is also fed to a GestureDetector, so horizontal flings step one day.
 */
package com.evtato.life.huangli;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evtato.life.R;
import com.evtato.life.calendar.LunarCalendar;
import com.evtato.life.database.DbConnection;
import com.evtato.life.model.Almanac;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class HuangliIndex extends Activity implements GestureDetector.OnGestureListener {

	private TextView lastDayView;
	private TextView nextDayView;
	private TextView chooseDateView;
	private Button todayButton;
	private TextView weekView;
	private TextView dayOfMonthView;
	private TextView lunarYearView;
	private TextView zodiacView;
	private TextView lunarDateView;
	private TextView yiView;
	private TextView jiView;
	private TextView chongView;
	private TextView shaView;
	private TextView clashView;
	private TextView zhiChongView;
	private TextView tipsView;
	private int year;
	private int month;
	private int day;
	/**
	 * This is an integer of the form yyyyMMdd, such as 20120101, used as the lookup value for the
	 * huangli table's date column.
	 */
	private int dateKey;
	/**
	 * Package-visible because the click listeners move it directly before calling setDate.
	 */
	Calendar calendar;
	private LunarCalendar lunarCalendar;

	private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(
			this);
	private GestureDetector gestureDetector;
	private View layoutView;

	/**
	 * Refreshes the views from the fields set by setDate. Lunar fields fall back to fixed labels
	 * outside 1901-2100. The almanac fields show "----" when no row matches dateKey or the lookup
	 * throws.
	 */
	final void updateViews() {
		String[] weekNames = new String[] { "周日", "周一", "周二", "周三", "周四", "周五",
				"周六" };
		// 格式化日期"yyyy年MM月dd日";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		// DateFormat.format accepts a Number and treats it as milliseconds, so the long from
		// getTimeInMillis formats directly. The "▼" suffix marks the text as the tap target for
		// the picker.
		this.chooseDateView.setText(sdf.format(calendar.getTimeInMillis()) + "▼");

		// Pads single-digit days, so the 7th shows as "07".
		this.dayOfMonthView.setText((this.day >= 10) ? String.valueOf(this.day)
				: "0" + this.day);

		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
		// array, which starts at Sunday.
		this.weekView.setText(weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]);

		if ((this.year < 1901) || (this.year > 2100)) {
			this.lunarYearView.setText("农历年");
			this.zodiacView.setText("生肖");
			this.lunarDateView.setText("农历日");
		} else {
			this.lunarYearView.setText(this.lunarCalendar.getInfo(801));
			this.zodiacView.setText(this.lunarCalendar.getInfo(808));
			this.lunarDateView.setText(this.lunarCalendar.getInfo(802)
					+ this.lunarCalendar.getInfo(803));
		}
		Almanac almanac = getDataByDate(this.dateKey);
		if (almanac == null) {
			clearContent();
		} else {
			this.yiView.setText(almanac.getYi());

			this.jiView.setText(almanac.getJi());

			this.chongView.setText(almanac.getChong());

			this.shaView.setText(almanac.getSha());

			this.clashView.setText(almanac.getClash());

			this.zhiChongView.setText(almanac.getZhiChong());

			this.tipsView.setText(almanac.getTips());
		}
	}

	/**
	 * 获得指定日期的宜忌信息
	 * 
	 * @param dateKey
	 *            : 20120101 -- 格式
	 */
	private Almanac getDataByDate(int dateKey) {
		Cursor cursor = null;
		Almanac almanac = null;
		try {
			// The key is bound as a string argument rather than concatenated into the SQL.
			String sql = "select * from huangli where date=?";
			cursor = DbConnection.rawQueryWithArgs(sql,
					new String[] { dateKey + "" });
			// Only the first matching row is read. With no match, almanac stays null and the
			// caller clears the fields.
			if (cursor.moveToNext()) {
				almanac = new Almanac();
				almanac.setId(cursor.getInt(cursor.getColumnIndex("id")));
				almanac.setDate(cursor.getInt(cursor.getColumnIndex("date")));
				almanac.setYi(cursor.getString(cursor.getColumnIndex("y")));
				almanac.setJi(cursor.getString(cursor.getColumnIndex("j")));
				almanac.setChong(cursor.getString(cursor.getColumnIndex("c")));
				almanac.setSha(cursor.getString(cursor.getColumnIndex("s")));
				almanac.setClash(cursor.getString(cursor.getColumnIndex("ch")));
				almanac.setZhiChong(cursor.getString(cursor
						.getColumnIndex("zc")));
				almanac.setTips(cursor.getString(cursor.getColumnIndex("ts")));
			}
			cursor.close();
			DbConnection.closeDatabase();
		} catch (Exception e) {
			// Any exception is printed and turned into null, so the screen shows placeholders
			// instead of failing.
			e.printStackTrace();
			almanac = null;
		}
		return almanac;
	}

	private void clearContent() {
		this.yiView.setText("----");

		this.jiView.setText("----");

		this.chongView.setText("----");

		this.shaView.setText("----");

		this.clashView.setText("----");

		this.zhiChongView.setText("----");

		this.tipsView.setText("----");
	}

	/**
	 * 设置年月日并计算当前日期对应的整数（如20120101）
	 */
	final void setDate(int y, int m, int d) {
		// The calendar is created lazily, for callers such as the date dialog that may run before
		// any calendar exists.
		if (this.calendar == null)
			this.calendar = Calendar.getInstance();
		// Calendar is lenient by default, so out-of-range parts roll over; for example, set(2012,
		// 0, 32) reads back as 1 February. That is why the fields are read back from the calendar
		// instead of being copied from the arguments.
		this.calendar.set(y, m, d);
		this.year = this.calendar.get(Calendar.YEAR);
		this.month = this.calendar.get(Calendar.MONTH);
		this.day = this.calendar.get(Calendar.DATE);
		// 格式化为yyyyMMdd形式的整数日期，如20120101
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		// For example, 1 February 2012 formats as "20120201" and parses to 20120201, which fits in
		// an int.
		this.dateKey = Integer.parseInt(simpleDateFormat.format(calendar
				.getTimeInMillis()));
		// LunarCalendar receives the 0-based month, in the same way the conversion screen passes
		// it.
		this.lunarCalendar = new LunarCalendar(this.year, this.month, this.day);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Feeding every event to the detector before the children see it lets flings over child
		// views, which may consume touches, still change the day.
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.huangliindex);
		// 自定义标题
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);
		TextView titleText = (TextView) this.findViewById(R.id.tv_title_name);
		ImageButton fastf = (ImageButton) this.findViewById(R.id.btn_title_fastf);
		ImageButton fasts = (ImageButton) this.findViewById(R.id.btn_title_fasts);
		fastf.setBackgroundResource(R.drawable.ic_ad);
		titleText.setText("黄历");
		fasts.setVisibility(View.GONE);
		fastf.setOnClickListener(new OpenHelperClickListener(this));

		this.lastDayView = (TextView) findViewById(R.id.tv_huangliindex_last);
		this.nextDayView = (TextView) findViewById(R.id.tv_huangliindex_next);
		this.chooseDateView = (TextView) findViewById(R.id.tv_huangliindex_choosedate);
		this.todayButton = (Button) findViewById(R.id.btn_huangliindex_backtoday);
		this.weekView = (TextView) findViewById(R.id.tv_huangliindex_weak);
		this.dayOfMonthView = (TextView) findViewById(R.id.tv_huangliindex_wday);
		this.lunarYearView = (TextView) findViewById(R.id.tv_huangliindex_cyear);
		this.zodiacView = (TextView) findViewById(R.id.tv_huangliindex_sx);
		this.lunarDateView = (TextView) findViewById(R.id.tv_huangliindex_cdate);
		this.yiView = (TextView) findViewById(R.id.tv_huangliindex_y);
		this.jiView = (TextView) findViewById(R.id.tv_huangliindex_j);
		this.chongView = (TextView) findViewById(R.id.tv_huangliindex_c);
		this.shaView = (TextView) findViewById(R.id.tv_huangliindex_s);
		this.clashView = (TextView) findViewById(R.id.tv_huangliindex_ch);
		this.zhiChongView = (TextView) findViewById(R.id.tv_huangliindex_zc);
		this.tipsView = (TextView) findViewById(R.id.tv_huangliindex_ts);

		this.gestureDetector = new GestureDetector(this);
		this.layoutView = findViewById(R.id.layout_huangliindex);

		// Missing extras default to -1. Any negative part makes onCreate show today instead of a
		// passed-in date.
		int y = getIntent().getIntExtra("year", -1);
		int m = getIntent().getIntExtra("month", -1);
		int d = getIntent().getIntExtra("day", -1);

		if ((y < 0) || (m < 0) || (d < 0)) {
			this.calendar = Calendar.getInstance();
			setDate(this.calendar.get(Calendar.YEAR),
					this.calendar.get(Calendar.MONTH),
					this.calendar.get(Calendar.DATE));
			updateViews();
		} else {
			setDate(y, m, d);
			updateViews();
		}

		this.lastDayView.setOnClickListener(new PreviousDayClickListener(this));

		this.nextDayView.setOnClickListener(new NextDayClickListener(this));

		this.todayButton.setOnClickListener(new TodayClickListener(this));

		this.chooseDateView
				.setOnClickListener(new ShowDatePickerClickListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 0:
			return new DatePickerDialog(this, this.dateSetListener, this.year,
					this.month, this.day);
		}
		return null;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Horizontal travel of more than 120 pixels counts as a fling; velocities are ignored. A
		// right-to-left swipe shows the next day, and a left-to-right swipe shows the previous
		// day.
		if (e1.getX() - e2.getX() > 120) {
			// 切换
			this.calendar.add(Calendar.DATE, 1);
			setDate(this.calendar.get(Calendar.YEAR),
					this.calendar.get(Calendar.MONTH),
					this.calendar.get(Calendar.DATE));

			// The slide-in animation is attached before updateViews replaces the content, so the
			// new day's content is what slides in.
			this.layoutView.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_in));
			// 更新控件内容,显示新的数据
			updateViews();
			return true;
		} else if (e1.getX() - e2.getX() < -120) {
			// 切换
			this.calendar.add(Calendar.DATE, -1);
			setDate(this.calendar.get(Calendar.YEAR),
					this.calendar.get(Calendar.MONTH),
					this.calendar.get(Calendar.DATE));

			this.layoutView.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_right_in));
			// 更新控件内容,显示新的数据
			updateViews();
			return true;
		}

		// Shorter swipes are left unconsumed.
		return false;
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

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

}
