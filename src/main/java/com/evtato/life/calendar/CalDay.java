/*
 * Shows one calendar day and lets the user move between days. The day view has a date header, the
 * weekday, lunar details, festivals, and counts of diary and ledger entries for that day. setDate
 * keeps the year, month and day fields, the Calendar and the LunarCalendar in step, and refresh
 * redraws every view from them, so each date change calls setDate before refresh. onCreate reads
 * the start date from the Intent, binds the views and hands clicks to CalDayClickListener.
 * Horizontal flings step one day forward or back, and dialog id 0 opens a date picker whose result
 * goes to CalDayDateSetListener.
 */
package com.evtato.life.calendar;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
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
import com.evtato.life.database.DbConnection;

import java.util.Calendar;

public class CalDay extends Activity implements GestureDetector.OnGestureListener {
	/**
	 * month is zero-based as in Calendar.MONTH, and day is the day of the month; both are set only
	 * through setDate.
	 */
	int year, month, day;
	Calendar calendar;
	private LunarCalendar lunar;
	private TextView lastDateView;
	private TextView dateTitleView;
	private TextView nextDateView;
	private Button todayButton;
	private TextView dayView;
	private TextView weekView;
	private TextView lunarView;
	private Button huangliButton;
	private Button weatherButton;
	private Button noteButton;
	private Button moneyButton;
	private TextView summaryView;
	private GestureDetector gestureDetector;
	private View indexLayout;
	/**
	 * Names that the lunar lookup in refresh is matched against; a result not in this list shows
	 * as 无节气.
	 */
	private String solarTerms[] = {"大寒","雨水","春分","谷雨","小满","夏至","大暑","处暑","秋分","霜降","小雪","冬至","小寒","立春","惊蛰","清明","立夏","芒种","小暑","立秋","白露","寒露","立冬","大雪"};
	
	/**
	 * Keys are the one-based month followed by the day with no zero padding, to match currentDate
	 * in refresh, e.g. 14 February is "214".
	 */
	private String solarFestivals[] = {"11-元旦节","214-情人节","38-妇女节","312-植树节","315-消费日","41-愚人节","51-劳动节","54-青年节","61-儿童节","71-建党节","81-建军节","910-教师节","101-国庆节","1225-圣诞节"};
	
	/**
	 * Keys are lunar month and day text, matched against the two lunar lookups joined into
	 * currentLun in refresh.
	 */
	private String lunarFestivals[] = {"正月初一-春节","正月十五-元宵节","五月初五-端午节","七月初七-七夕节","八月十五-中秋节","九月初九-重阳节","十二月初八-腊八节","十二月廿三-小年"};
	
	/**
	 * Redraws all views from year, month, day, calendar and lunar, so setDate must run first.
	 * Lunar text, festivals and record counts are built only for years 1901 to 2100. Outside that
	 * range both panels show a range message, while the header, day and weekday still update.
	 */
	final void refresh() {
		String year_value = year + "";
		// Pads the one-based month to two digits, e.g. month 0 becomes "01" and month 11 becomes
		// "12".
		String month_value = (month + 1 >= 10) ? ((month + 1) + "") : ("0" + (month + 1));
		String day_value = (day >= 10) ? (day + "") : ("0" + day);
		dateTitleView.setText(year_value + "年" + month_value + "月" + day_value + "日▼");
		
		dayView.setText(day_value);
		
		String[] weeks = { "星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes weeks from 0.
		weekView.setText(weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
		
		if (year >= 1901 && year <= 2100) {
			String solarTerm = "无节气";
			//获取阳历的节气
			String day_solarTerm = lunar.getInfo(888);
			for (int i = 0; i < solarTerms.length; i++) {
				if(day_solarTerm.equals(solarTerms[i])){
					solarTerm = day_solarTerm;
				}
			}
			
			String lunarInfo = lunar.getInfo(801) + "\n" + lunar.getInfo(808) + "年" + "\n" + "农历"+ lunar.getInfo(802) + lunar.getInfo(803) + "\n" + solarTerm;
			//加载阴历信息数据
			lunarView.setText(lunarInfo);
			
			// Placeholder for no festival. The first match replaces it, and later matches are
			// appended after a space, so a day matching a solar and a lunar entry shows both
			// names.
			String festival = "----";
			// Unpadded one-based month followed by the day, e.g. 8 March gives "38".
			String currentDate = (month+1)+""+day;
			//阳历节日
			for (int i = 0; i < solarFestivals.length; ++i) {
				String[] solarFestival = solarFestivals[i].split("-");
				if(solarFestival[0].equals(currentDate)){
					festival = solarFestival[1];
				}
			}
			//是否是清明节
			if(lunar.getInfo(888).equals("清明")){
				if(festival.equals("----")){
					festival = "清明节";
				}else{
					festival += " "+"清明节";
				}
			}
			String currentLun = lunar.getInfo(802) + "" +lunar.getInfo(803);
			//阴历节日
			for (int i = 0; i < lunarFestivals.length; ++i) {
				String[] lunarFestival = lunarFestivals[i].split("-");
				if(lunarFestival[0].equals(currentLun)){
					if(festival.equals("----")){
						festival = lunarFestival[1];
					}else{
						festival += " "+lunarFestival[1];
					}
				}
			}
			
			// Epoch seconds of the shown date. The time of day comes from the current clock, but
			// both queries compare only the local-time year, month and day, so any record on that
			// day matches.
			long time = calendar.getTimeInMillis()/1000;
			Cursor cursor;
			int money = 0;
			try{
				// Counts money rows whose money_date, read as epoch seconds, falls on the same
				// local date. The database is closed after the cursor.
				cursor = DbConnection.rawQuery("select count(*) as num from money where strftime('%Y%m%d',datetime(money_date,'unixepoch','localtime'))=strftime('%Y%m%d',datetime("+time+",'unixepoch','localtime'))");
				while (cursor.moveToNext()) {
					money = cursor.getInt(cursor.getColumnIndex("num"));
				}
				cursor.close();
				DbConnection.closeDatabase();
			}catch(Exception e){
				e.printStackTrace();
				// A failed query shows zero ledger records rather than a partial value.
				money = 0;
			}
			
			int notes = 0;
			try{
				cursor = DbConnection.rawQuery("select count(*) as num from notes_content where strftime('%Y%m%d',datetime(notes_time,'unixepoch','localtime'))=strftime('%Y%m%d',datetime("+time+",'unixepoch','localtime'))");
				int count = 0;
				while (cursor.moveToNext()) {
					count = cursor.getInt(cursor.getColumnIndex("num"));
				}
				cursor.close();
				DbConnection.closeDatabase();
				// notes is set only after the query and close succeed, so a failure leaves it at
				// 0.
				notes = count;
			}catch(Exception e){
				e.printStackTrace();
			}
			
			summaryView.setText("节日：" + festival + "\n\n日记：" + notes + "篇" + "\n\n账本：" + money + "笔收支记录");

		}else{
			lunarView.setText("超出农历时间范围(1901-2100)");
			summaryView.setText("超出农历时间范围(1901-2100)");
		}
	}

	/**
	 * 设置日期
	 * 
	 * */
	final void setDate(int myear, int mmonth, int mday) {
		if (calendar == null)
			calendar = Calendar.getInstance();

		year = myear;
		month = mmonth;
		day = mday;
		//初始化日历对象
		calendar = Calendar.getInstance();
		// Calendar.set keeps the time of day from getInstance, and its month argument is
		// zero-based, so callers pass 0 to 11.
		calendar.set(year, month, day);
		// A new LunarCalendar is built for each date, so the lunar lookups in refresh follow the
		// new day.
		lunar = new LunarCalendar(year, month, day);
	}

	/**
	 * Passes every touch to the gesture detector before normal dispatch, so a fling that starts
	 * over a child view such as a button still changes the day.
	 */
	public boolean dispatchTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A custom title must be requested before setContentView, and its layout set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.calday);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		((TextView) findViewById(R.id.tv_title_name)).setText("日视图");
		ImageButton fastButton = (ImageButton) findViewById(R.id.btn_title_fastf);
		ImageButton fastsButton = (ImageButton) findViewById(R.id.btn_title_fasts);
		//隐藏标题栏的两个按钮
		fastsButton.setVisibility(View.GONE);
		fastButton.setVisibility(View.GONE);
		
		
		// Missing extras default to 0, giving year 0, which refresh reports as outside the 1901 to
		// 2100 range.
		Intent intent = getIntent();
		// 按传入的日期初始化
		setDate(intent.getIntExtra("year", 0), intent.getIntExtra("month", 0), intent.getIntExtra("day", 0));
		//加载控件
		lastDateView = (TextView) findViewById(R.id.tv_calday_last);
		dateTitleView = (TextView) findViewById(R.id.tv_calday_wdate);
		nextDateView = (TextView) findViewById(R.id.tv_calday_next);
		todayButton = (Button) findViewById(R.id.btn_calday_today);
		dayView = (TextView) findViewById(R.id.tv_calday_showwday);
		weekView = (TextView) findViewById(R.id.tv_calday_showweek);
		lunarView = (TextView) findViewById(R.id.tv_calday_showcdate);
		huangliButton = (Button) findViewById(R.id.btn_calday_huangli);
		weatherButton = (Button) findViewById(R.id.btn_calday_weather);
		noteButton = (Button) findViewById(R.id.btn_calday_note);
		moneyButton = (Button) findViewById(R.id.btn_calday_money);
		summaryView = (TextView) findViewById(R.id.tv_calday_list);
		//实例化手势
		gestureDetector = new GestureDetector(CalDay.this);
		indexLayout = findViewById(R.id.layout_calday_index);
		//显示日期信息
		refresh();
		//设置监听器
		CalDayClickListener clickListener = new CalDayClickListener(this);
		lastDateView.setOnClickListener(clickListener);
		dateTitleView.setOnClickListener(clickListener);
		nextDateView.setOnClickListener(clickListener);
		todayButton.setOnClickListener(clickListener);
		//功能按钮
		huangliButton.setOnClickListener(clickListener);
		weatherButton.setOnClickListener(clickListener);
		noteButton.setOnClickListener(clickListener);
		moneyButton.setOnClickListener(clickListener);
		
	}

	/**
	 * Built when the activity object is constructed, and shared by every date picker that
	 * onCreateDialog creates.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new CalDayDateSetListener(this);

	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 0:
			// The picker opens on the date currently shown. Other ids return null.
			return new DatePickerDialog(this, dateSetListener, year, month, day);
		default:
			break;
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
		// A leftward swipe of more than 120 pixels moves to the next day. Calendar.add handles
		// rollovers, e.g. 31 January plus one day gives 1 February. The result goes back through
		// setDate so the fields and the lunar data stay in step.
		if (e1.getX() - e2.getX() > 120) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			setDate(year, month, day);
			indexLayout.setAnimation(AnimationUtils.loadAnimation(this,R.anim.push_left_in));
			refresh();
			return true;
        } else if (e1.getX() - e2.getX() < -120) {
        	calendar.add(Calendar.DAY_OF_MONTH, -1);
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
            setDate(year, month, day);
            indexLayout.setAnimation(AnimationUtils.loadAnimation(this,R.anim.push_right_in));
            refresh();
            return true;
        }
		// Shorter or vertical swipes are not consumed.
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
