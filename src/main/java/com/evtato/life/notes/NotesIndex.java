/*
 * Lists notes month by month. The year and month fields pick the month shown, and refreshList
 * turns them into a yyyyMM key, loads that month's notes and rebinds the adapter. Separate
 * listener classes and the fling handler change year and month directly and then call refreshList,
 * while showMonthPicker builds a dialog with its own buttons and text watchers. month is
 * zero-based like Calendar.MONTH, so every displayed value and key adds one; a tips view appears
 * when the month has no notes.
 */
package com.evtato.life.notes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evtato.life.R;
import com.evtato.life.database.NoteDao;

import java.util.Calendar;
import java.util.List;

public class NotesIndex extends Activity implements View.OnTouchListener,
		GestureDetector.OnGestureListener {
	/**
	 * One adapter instance is reused for every month shown.
	 */
	private NotesAdapter adapter = new NotesAdapter(this);
	private Button thisMonthButton;
	private TextView prevView;
	private TextView nextView;
	private TextView dateView;
	private ListView notesList;
	private View layoutRoot;
	/**
	 * Turns touches from the list and from the activity into the fling callback below; it is
	 * created in onCreate with this activity as its listener.
	 */
	GestureDetector detector;
	/**
	 * Captured once in onCreate; ThisMonthListener reads it to return to the month the screen was
	 * opened in.
	 */
	Calendar calendar;
	int year;
	/**
	 * Zero-based, as in Calendar.MONTH: 0 is January and 11 is December.
	 */
	int month;
	List notes;

	/**
	 * Callers set year and month first; this method rebuilds the header and the month key from
	 * them and then reloads the list.
	 */
	public final void refreshList() {
		// The header pads the month to two digits, e.g. month 2 displays as 03 and month 10 as 11.
		dateView.setText(year
				+ "年"
				+ ((month + 1) < 10 ? "0" + (month + 1) : (month + 1) + "")
				+ "月▼");

		String yearMonth;
		// Builds the key for NoteDao.listNotes by appending the one-based month with two digits:
		// month 8 appends 09 and month 10 appends 11.
		if (month + 1 < 10) {
			yearMonth = year + "0" + (month + 1);
		} else {
			yearMonth = year + "" + (month + 1);
		}

		// If the load throws, it is only logged; the header already shows the new month, but the
		// list is not rebound.
		try {
			// The list is kept in the notes field, which the adapter reads. Setting the
			// adapter again makes the list redraw.
			notes = NoteDao.listNotes(2, yearMonth);

			notesList.setAdapter(adapter);

			notesList.setOnItemClickListener(new NotesItemClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Opens a dialog for choosing a year and month, prefilled with the current selection. The
	 * arrow buttons edit the two fields in place and the watchers undo invalid edits, while
	 * DateSetConfirmListener receives both fields and the dialog.
	 */
	public final void showMonthPicker() {
		Dialog dialog = new Dialog(this);
		dialog.show();

		View datePicker = getLayoutInflater()
				.inflate(R.layout.dialog_ympicker, null);
		dialog.setContentView(datePicker);
		dialog.setTitle("选择月份");

		final EditText inputYear = (EditText) datePicker
				.findViewById(R.id.et_ympicker_year);
		final EditText inputMonth = (EditText) datePicker
				.findViewById(R.id.et_ympicker_month);
		Button btnLyear = (Button) datePicker
				.findViewById(R.id.btn_ympicker_lastyear);
		Button btnNyear = (Button) datePicker
				.findViewById(R.id.btn_ympicker_nextyear);
		Button btnLmonth = (Button) datePicker
				.findViewById(R.id.btn_ympicker_lastmonth);
		Button btnNmonth = (Button) datePicker
				.findViewById(R.id.btn_ympicker_nextmonth);
		Button btnConfirm = (Button) datePicker
				.findViewById(R.id.btn_ympicker_ok);
		Button btnCancel = (Button) datePicker
				.findViewById(R.id.btn_ympicker_cancel);

		// The fields are filled before the watchers are attached, so this first text is not
		// checked by them.
		inputYear.setText(year + "");
		// The field holds a one-based month, e.g. stored month 0 shows as 1.
		inputMonth.setText((month + 1) + "");

		btnConfirm.setOnClickListener(new DateSetConfirmListener(this,
				inputYear, inputMonth, dialog));
		btnCancel.setOnClickListener(new DismissDialogListener(this, dialog));
		btnLyear.setOnClickListener(new YearDecrementListener(this, inputYear));
		btnNyear.setOnClickListener(new YearIncrementListener(this, inputYear));
		btnLmonth.setOnClickListener(new MonthDecrementListener(this, inputMonth));
		btnNmonth.setOnClickListener(new MonthIncrementListener(this, inputMonth));
		
		inputYear.addTextChangedListener(new YearTextWatcher(this, inputYear));
		inputMonth.addTextChangedListener(new MonthTextWatcher(this, inputMonth));
	}

	/**
	 * Result code 1, as sent back to the NotesStat request made by StatOpenListener, carries a
	 * month extra of the form year-month with a one-based month. Any other result code is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 1:
			Bundle extras = data.getExtras();
			String yearMonth = extras.getString("month");

			// The part before the dash is the year and the part after it the one-based month, so a
			// value ending in -03 sets month to 2.
			year = Integer.parseInt(yearMonth.split("-")[0]);
			this.month = Integer.parseInt(yearMonth.split("-")[1]) - 1;
			refreshList();

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The custom title must be requested before setContentView, and the title layout set after
		// it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.notes_index);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);

		TextView pageTitle = (TextView) findViewById(R.id.tv_title_name);
		ImageButton add = (ImageButton) findViewById(R.id.btn_title_fastf);
		ImageButton stat = (ImageButton) findViewById(R.id.btn_title_fasts);

		add.setBackgroundResource(R.drawable.ic_notes_add);
		stat.setBackgroundResource(R.drawable.ic_stat);

		pageTitle.setText("日记");
		add.setOnClickListener(new NotesIndexAddListener(this));
		stat.setOnClickListener(new StatOpenListener(this));

		layoutRoot = findViewById(R.id.layout_notesindex);
		detector = new GestureDetector(this);
		notesList = (ListView) findViewById(R.id.lv_notes_list);
		thisMonthButton = (Button) findViewById(R.id.btn_notesindex_thismonth);
		prevView = (TextView) findViewById(R.id.tv_notesindex_last);
		dateView = (TextView) findViewById(R.id.tv_notesindex_date);
		nextView = (TextView) findViewById(R.id.tv_notesindex_next);

		// The first refreshList starts on the current year and month; onResume loads the list
		// again right after creation.
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		refreshList();

		thisMonthButton.setOnClickListener(new ThisMonthListener(this));
		prevView.setOnClickListener(new PrevMonthListener(this));
		dateView.setOnClickListener(new DatePickerListener(this));
		nextView.setOnClickListener(new NextMonthListener(this));
		notesList.setOnTouchListener(new NotesTouchListener(this));

		notesList
				.setOnItemLongClickListener(new NotesLongClickListener(this));

		// The tips view is added over the content and set as the list's empty view, so it appears
		// only while the month has no notes.
		TextView tipsView = new TextView(this);
		tipsView.setText("该月没有日记\n\n\nTips 1:左右滑动可快速切换月份\n\nTips 2:顶部有日记统计、写日记\n\nTips 3:轻触月份可手动选择时间");
		tipsView.setGravity(Gravity.CENTER);
		tipsView.setTextColor(Color.BLACK);
		addContentView(tipsView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		notesList.setEmptyView(tipsView);
	}

	// 启动activity时自动刷新
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume brings in notes added in NotesAdd or deleted in NotesContent
		// when the user comes back to this screen.
		refreshList();
	}

	/**
	 * Both touch entry points pass the event to the detector and return whether the detector
	 * consumed it.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return this.detector.onTouchEvent(event);
	}

	/**
	 * Returning false reports the down event as not consumed, leaving it to the view's own
	 * handling.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * A horizontal drag longer than 120 pixels changes the month: right-to-left goes forward and
	 * left-to-right goes back; shorter drags return false. E.g. a start x of 300 and an end x of
	 * 100 differ by 200, so the month moves one forward.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean result = false;
		if (e1.getX() - e2.getX() > 120) {
			// Going past December moves to January of the next year.
			if (month == Calendar.DECEMBER) {
				year = year + 1;
				month = Calendar.JANUARY;
			} else {
				month = month + 1;
			}
			// The slide animation is set before the reload, so the new month's list animates in.
			layoutRoot
					.setAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
			
			refreshList();
			result = true;
		} else if (e1.getX() - e2.getX() < -120) {
			// Going back from January moves to December of the previous year.
			if (month == Calendar.JANUARY) {
				year = year - 1;
				month = Calendar.DECEMBER;
			} else {
				month = month - 1;
			}
			layoutRoot
			.setAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
			
			refreshList();

			result = true;
		}
		return result;
	}

	/**
	 * The remaining gesture callbacks do nothing and report their events as not consumed.
	 */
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
