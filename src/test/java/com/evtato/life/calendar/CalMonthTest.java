/*
 * Tests the month calendar grid. Each test gets a new CalMonth from the field initialisers, and
 * the picker helper moves it to a given year and month through the year-month dialog. Cells are
 * read back as day, lunar label, label colour and background resource, both from the grid's
 * children and from adapter views reused for other positions. The tests also cover the range
 * limits, moving by buttons, swipes and edge taps, and opening CalDay.
 */
package com.evtato.life.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evtato.life.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CalMonthTest {
	/**
	 * JUnit makes a new instance for each test, so every test starts from a new activity showing
	 * the current month.
	 */
	private final CalMonth a = Robolectric.buildActivity(CalMonth.class).setup().get();
	private final GridView g = (GridView) this.a.findViewById(R.id.gv_cal_month);

	/** A horizontal swipe of dx pixels over v. */
	public static void swipe(View v, float dx) {
		// Presses at (160, 300), moves halfway and lifts at 160 + dx, 10 ms apart; a negative dx
		// swipes left, which the tests expect to move forward.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 300, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 160 + dx / 2, 300, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 160 + dx, 300, 0));
	}

	private String title() {
		return ((TextView) this.a.findViewById(R.id.tv_cal_month_date)).getText().toString();
	}

	/**
	 * Returns the dialog so a caller can check that it is still showing after input that is out of
	 * range.
	 */
	private Dialog picker(String y, String m) {
		this.a.findViewById(R.id.tv_cal_month_date).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.et_ympicker_year)).setText(y);
		((EditText) d.findViewById(R.id.et_ympicker_month)).setText(m);
		d.findViewById(R.id.btn_ympicker_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return d;
	}

	/** Day, label, label colour and background resource of cell i. */
	private String cell(int i) {
		return cell(this.g.getChildAt(i));
	}

	/** Day, label, label colour and background resource of a cell view. */
	private static String cell(View v) {
		TextView c = (TextView) v.findViewById(R.id.tv_cal_month_item_c);
		if (c.getVisibility() != View.VISIBLE) {
			return "hidden";
		}
		return ((TextView) v.findViewById(R.id.tv_cal_month_item_w)).getText() + " " + c.getText() + " "
				+ Integer.toHexString(c.getCurrentTextColor()) + " " + (v.getBackground() == null ? 0
						: shadowOf(v.getBackground()).getCreatedFromResId());
	}

	@Test
	public void gridOfAMonth() {
		// The grid starts on Sunday, and DAY_OF_WEEK counts Sunday as 1, so day d sits at index d
		// + dow(1st) - 2; with the 1st on a Sunday, day 1 sits at index 0.
		Calendar c = Calendar.getInstance();
		int today = c.get(Calendar.DATE);
		c.set(Calendar.DATE, 1);
		assertTrue(cell(today + c.get(Calendar.DAY_OF_WEEK) - 2).endsWith(" " + R.drawable.cal_item_bg_today));
		picker("2012", "2");
		assertEquals("2012年02月▼", title());
		// 42 cells, six weeks of seven days.
		assertEquals(42, this.g.getChildCount());
		int w = R.drawable.cal_item_bg_weak;
		// 1 Feb 2012 is a Wednesday (dow 4), so it sits at index 3 and index 2 is hidden; 29 + 4 -
		// 2 = 31 is the last day, so index 32 is hidden too.
		assertEquals("hidden", cell(2));
		assertEquals("1 初十 ff666666 0", cell(3));
		// Indexes 6 and 7 are Saturday and Sunday and carry the weak background; solar terms are
		// shown orange, festivals green and other labels grey.
		assertEquals("4 立春 ffffa500 " + w, cell(6));
		assertEquals("5 十四 ff666666 " + w, cell(7));
		assertEquals("6 元宵节 ff05d400 0", cell(8));
		assertEquals("14 情人节 ff05d400 0", cell(16));
		assertEquals("22 二月 ff666666 0", cell(24));
		assertEquals("29 初八 ff666666 0", cell(31));
		assertEquals("hidden", cell(32));
	}

	@Test
	public void recycledCellsShowTheirOwnDay() {
		picker("2012", "2");
		ListAdapter cells = this.g.getAdapter();
		// Hands the hidden cell from position 2 in as convertView, then reuses the result for a
		// weekday, so a leftover hidden label or weak background would fail here.
		View v = cells.getView(6, cells.getView(2, null, this.g), this.g);
		assertEquals("4 立春 ffffa500 " + R.drawable.cal_item_bg_weak, cell(v));
		v = cells.getView(8, v, this.g);
		assertEquals("6 元宵节 ff05d400 0", cell(v));
		assertEquals("22 二月 ff666666 0", cell(cells.getView(24, v, this.g)));
	}

	@Test
	public void monthNavigationAndPicker() {
		// 20000000000 is too large for an int, and 2101 is past the range; both give the toast,
		// and the dialog stays open on the second.
		Dialog d = picker("20000000000", "12");
		assertEquals("超出范围", ShadowToast.getTextOfLatestToast());
		d = picker("2101", "12");
		assertEquals("超出范围", ShadowToast.getTextOfLatestToast());
		assertTrue(d.isShowing());
		// Two taps on last year go from 2101 to 2099, with month 12 still in the field.
		d.findViewById(R.id.btn_ympicker_lastyear).performClick();
		d.findViewById(R.id.btn_ympicker_lastyear).performClick();
		d.findViewById(R.id.btn_ympicker_ok).performClick();
		assertEquals("2099年12月▼", title());
		// 2100年01月 is where the next button is expected to lead from 2099年12月; the swipes then go
		// back one month (dx 200) and forward one month (dx -200).
		this.a.findViewById(R.id.tv_cal_month_next).performClick();
		assertEquals("2100年01月▼", title());
		swipe(this.g, 200);
		assertEquals("2099年12月▼", title());
		swipe(this.g, -200);
		assertEquals("2100年01月▼", title());
		this.a.findViewById(R.id.tv_cal_month_last).performClick();
		assertEquals("2099年12月▼", title());
		this.a.findViewById(R.id.btn_cal_month_today).performClick();
		Calendar c = Calendar.getInstance();
		assertEquals(String.format("%d年%02d月▼", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1), title());
	}

	@Test
	public void titleButtonShowsTips() {
		this.a.findViewById(R.id.btn_title_fastf).performClick();
		assertEquals("万年历使用技巧", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void tapOpensDayOrMovesGrid() {
		// In Jan 2013 the 1st is a Tuesday, at index 2, so cell 0 belongs to December and tapping
		// it moves the grid back a month.
		picker("2013", "1");
		this.g.performItemClick(null, 0, this.g.getItemIdAtPosition(0));
		assertEquals("2012年12月▼", title());
		// In Dec 2012 the 1st is a Saturday, at index 6, so the 31st is at index 36 and cell 41
		// falls in January, which moves the grid forward.
		this.g.performItemClick(null, 41, this.g.getItemIdAtPosition(41));
		assertEquals("2013年01月▼", title());
		// Index 24 - 2 + 1 = 23, so the tap is expected to open CalDay for 23 January, month 0.
		this.g.performItemClick(null, 24, this.g.getItemIdAtPosition(24));
		Intent i = shadowOf(this.a).getNextStartedActivity();
		assertEquals(CalDay.class.getName(), i.getComponent().getClassName());
		assertEquals("2013 0 23", i.getIntExtra("year", 0) + " " + i.getIntExtra("month", 9) + " " + i.getIntExtra("day", 0));
	}
}
