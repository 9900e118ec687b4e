/*
 * Month-by-month ledger screen. The year and month fields (month zero-based) choose the month
 * shown. refresh() turns them into a yyyyMM key, loads that month's records and income and expense
 * totals from MoneyDao, and rebuilds the list adapter and labels. Each way of moving between
 * months changes year and month and then calls refresh(). These are the previous and next labels,
 * left and right swipes, the month-picker dialog, the current-month button and a result with code
 * 1. onResume also calls refresh(), so data changed on other screens shows up on return.
 */
package com.daltavo.life.money;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evtato.life.R;
import com.evtato.life.database.MoneyDao;
import com.evtato.life.model.MoneyRecord;

import java.util.Calendar;
import java.util.List;

public class MoneyIndex extends Activity implements OnGestureListener,
		OnTouchListener {

	private View layout;
	private ListView listView;
	private TextView lastText;
	private TextView dateText;
	private TextView nextText;
	private TextView infoText;
	private Button thisMonthButton;

	/**
	 * calendar gives the current year and month at start-up; year and month then hold the month
	 * shown, with month zero-based as in Calendar.MONTH.
	 */
	Calendar calendar;
	int year;
	int month;

	/**
	 * records is replaced on each successful refresh, just before a new MoneyIndexAdapter is
	 * created with this activity.
	 */
	List<MoneyRecord> records;
	MoneyIndexAdapter adapter;

	/**
	 * gestureDetector is shared with MoneyIndexTouchListener and with onTouch and onTouchEvent
	 * below; this activity receives its fling callbacks.
	 */
	GestureDetector gestureDetector;

	// 构造支出类别
	String[] expenseCategories = { "住房", "餐饮", "购物", "出行", "通讯", "学习培训",
			"借贷", "旅游", "娱乐 ", "健康保养", "送礼金", "举办活动", "公益", "其他" };
	// 构造收入类别
	String[] incomeCategories = { "工资", "奖金", "副业", "借贷", "收礼金", "其他" };

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature must be requested before setContentView, and setFeatureInt must come
		// after it.
		super.onCreate(savedInstanceState);

		// 自定义标题栏
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		// 布局文件setContentView
		setContentView(R.layout.moneyindex);

		// 布局标题栏
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		TextView title_view = (TextView) findViewById(R.id.tv_title_name);
		ImageButton fast_button_first = (ImageButton) findViewById(R.id.btn_title_fastf);
		ImageButton fast_button_second = (ImageButton) findViewById(R.id.btn_title_fasts);
		fast_button_first.setBackgroundResource(R.drawable.ic_btn_add);
		fast_button_second.setBackgroundResource(R.drawable.ic_stat);
		title_view.setText("记账");
		fast_button_first
				.setOnClickListener(new MoneyIndexAddClickListener(this));

		fast_button_second
				.setOnClickListener(new MoneyIndexStatClickListener(this));

		// 获取组件的实例。
		this.layout = findViewById(R.id.layout_moneyindex);
		this.listView = (ListView) findViewById(R.id.lv_moneyindex_list);
		this.lastText = (TextView) findViewById(R.id.tv_moneyindex_last);
		this.dateText = (TextView) findViewById(R.id.tv_moneyindex_date);
		this.infoText = (TextView) findViewById(R.id.tv_moneyindex_info);
		this.nextText = (TextView) findViewById(R.id.tv_moneyindex_next);
		this.thisMonthButton = (Button) findViewById(R.id.btn_moneyindex_thismonth);

		// 初始化手势事件。
		gestureDetector = new GestureDetector(this);

		// 初始化当前时间。
		calendar = Calendar.getInstance();
		// The screen opens on the current month.
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);

		// 刷新。
		refresh();

		// 监听。
		thisMonthButton
				.setOnClickListener(new ResetToCurrentMonthListener(this));
		lastText.setOnClickListener(new PreviousMonthListener(this));
		dateText.setOnClickListener(new MonthPickerOpenListener(this));
		nextText.setOnClickListener(new NextMonthListener(this));
		listView.setOnItemClickListener(new MoneyItemClickListener(this));
		listView.setOnItemLongClickListener(new MoneyItemLongClickListener(this));

		// 手势监听。
		listView.setOnTouchListener(new MoneyIndexTouchListener(this));

		// This tips view is added over the whole content and made the list's empty view, so it is
		// visible only while the shown month has no rows.
		TextView tipsView = new TextView(MoneyIndex.this);
		tipsView.setText("该月没有记账\n\n\nTips 1:左右滑动可快速切换月份\n\nTips 2:顶部有收支统计、快速记账\n\nTips 3:轻触月份可手动选择时间");
		// The two gravity flags are separate bits, so adding them equals OR-ing them: 1 + 16 gives
		// 17, which is CENTER.
		tipsView.setGravity(Gravity.CENTER_HORIZONTAL
				+ Gravity.CENTER_VERTICAL);
		tipsView.setTextColor(Color.WHITE);
		MoneyIndex.this.addContentView(tipsView, new LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		listView.setEmptyView(tipsView);
	}

	/* 刷新数据。 */
	final void refresh() {

		// 年和月的格式。
		String monthString;

		// The month is padded to two digits for the query key: month index 8 gives year + "09",
		// index 10 gives year + "11".
		if (month + 1 < 10)
			monthString = year + "0" + (month + 1);
		else
			monthString = year + "" + (month + 1);

		// 设置TextView的值。
		dateText.setText(year + "年"
				+ (month + 1 < 10 ? "0" + (month + 1) : "" + (month + 1))
				+ "月▼");

		try {

			// If loading fails, the exception is only printed; the previous records and adapter
			// stay on screen and the totals are still queried.
			records = MoneyDao.listByMonth(0, monthString);
			adapter = new MoneyIndexAdapter(this);
			listView.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Both totals start at 0, so the summary label is still filled when the sum query fails.
		float incomeMoney = 0, expenseMoney = 0;

		try {
			incomeMoney = MoneyDao.sumAmount(2, monthString);
			expenseMoney = MoneyDao.sumAmount(3, monthString);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// 设置TextView的值。
		infoText.setText("收入：" + incomeMoney + "￥  支出：" + expenseMoney
				+ "￥");

	}

	/* 选择时间对话框。 */
	public final void showMonthPicker() {

		// 实例化一个对话框。
		Dialog dialog = new Dialog(MoneyIndex.this);

		// 显示对话框。
		dialog.show();

		// 装载布局：
		// inflate方法的作用是将xml创建为一个布局对象。
		LayoutInflater inflater = getLayoutInflater();

		// The dialog is already showing when this layout is set as its content; the widgets below
		// are looked up in the inflated layout, not in the activity.
		View yearMonthPicker = inflater.inflate(R.layout.dialog_ympicker, null);

		// 对自定义布局进行加载
		dialog.setContentView(yearMonthPicker);

		// 设置标题
		dialog.setTitle("选择月份");

		// 对话框组件实例：
		EditText yearEditText;
		EditText monthEditText;
		Button lastYearButton;
		Button nextYearButton;
		Button lastMonthButton;
		Button nextMonthButton;
		Button confirmButton;
		Button cancelButton;

		// 获取对话框组件实例：
		yearEditText = (EditText) yearMonthPicker
				.findViewById(R.id.et_ympicker_year);
		monthEditText = (EditText) yearMonthPicker
				.findViewById(R.id.et_ympicker_month);
		lastYearButton = (Button) yearMonthPicker
				.findViewById(R.id.btn_ympicker_lastyear);
		nextYearButton = (Button) yearMonthPicker
				.findViewById(R.id.btn_ympicker_nextyear);
		lastMonthButton = (Button) yearMonthPicker
				.findViewById(R.id.btn_ympicker_lastmonth);
		nextMonthButton = (Button) yearMonthPicker
				.findViewById(R.id.btn_ympicker_nextmonth);
		confirmButton = (Button) yearMonthPicker
				.findViewById(R.id.btn_ympicker_ok);
		cancelButton = (Button) yearMonthPicker
				.findViewById(R.id.btn_ympicker_cancel);

		// 将传入的时间显示出来。
		yearEditText.setText(year + "");
		// The month box shows the one-based month, so index 0 appears as 1.
		monthEditText.setText((month + 1) + "");

		// 动作监听。
		confirmButton.setOnClickListener(new MonthPickerConfirmListener(this,
				yearEditText, monthEditText, dialog));

		// Each listener gets this activity and the widget it acts on; only confirm and cancel also
		// get the dialog.
		cancelButton.setOnClickListener(new MonthPickerCancelListener(this,
				dialog));

		lastYearButton.setOnClickListener(new YearDecrementListener(this,
				yearEditText));

		nextYearButton.setOnClickListener(new YearIncrementListener(this,
				yearEditText));

		lastMonthButton.setOnClickListener(new MonthPreviousCycleListener(this,
				monthEditText));

		nextMonthButton.setOnClickListener(new MonthNextCycleListener(this,
				monthEditText));

		yearEditText.addTextChangedListener(new YearTextWatcher(this,
				yearEditText));

		monthEditText.addTextChangedListener(new MonthTextWatcher(this,
				monthEditText));

	}

	/** 处理返回的月份 */
	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);

		// Only result code 1 is handled; it expects a "month" extra shaped like year-month, split
		// on "-".
		switch (resultCode) {
		case 1:
			Bundle extras = data.getExtras();
			String chooseMonth = extras.getString("month");
			int chooseYear = Integer.parseInt(chooseMonth.split("-")[0]);
			// The one-based month from the extra is made zero-based: a value ending in "-03" gives
			// month index 2.
			int chooseMonthIndex = Integer.parseInt(chooseMonth.split("-")[1]) - 1;
			this.year = chooseYear;
			this.month = chooseMonthIndex;
			refresh();
			break;
		}

	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		// A fling that ends more than 120 pixels left of where it started goes forward one month;
		// December rolls over to January of the next year.
		if (e1.getX() - e2.getX() > 120) { // 当手指从右向左滑动时，显示下一个月

			if (month == Calendar.DECEMBER) {
				this.year = year + 1;
				this.month = Calendar.JANUARY;
			} else {
				this.month = month + 1;
			}

			// The slide-in animation is set before refresh() so the layout animates into the new
			// month's data.
			layout.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_left_in));
			refresh();
			return true;

		} else if (e1.getX() - e2.getX() < -120) { // 当手指从左向右滑动时，显示上一个月

			// A fling more than 120 pixels to the right goes back one month; January rolls back to
			// December of the previous year.
			if (month == Calendar.JANUARY) {
				this.year = year - 1;
				this.month = Calendar.DECEMBER;
			} else {
				this.month = month - 1;
			}

			layout.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.push_right_in));
			refresh();
			return true;

		}

		// Flings of 120 pixels or less sideways, whatever their vertical length, are not handled
		// and leave the month as it is.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		refresh();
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
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that reach the activity itself, not consumed by a view, also go to the gesture
		// detector, so swipes outside the list work too.
		return this.gestureDetector.onTouchEvent(event);
	}

}
