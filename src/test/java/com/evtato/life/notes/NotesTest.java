/*
 * Drives the diary screens against the app database: notes are inserted directly with note(), the
 * month list, month picker, add, read, delete and statistics screens are opened through
 * Robolectric, and results are read back from views, toasts and the notes_content table. Started
 * activities are built from the intents the previous screen recorded, and results are passed back
 * by hand. Several helpers are public or package-level statics. Each test installs the app host
 * with its data first, so counts start from that data plus the notes the test inserts.
 */
package com.evtato.life.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evtato.life.AppHost;
import com.evtato.life.R;
import com.evtato.life.database.DbConnection;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
	/**
	 * Read once when the class loads; THIS_YEAR and THIS_MONTH stand for the month the list opens
	 * on.
	 */
	static final Calendar NOW = Calendar.getInstance();
	/**
	 * The month is 0-based, as Calendar returns it.
	 */
	public static final int THIS_YEAR = NOW.get(Calendar.YEAR), THIS_MONTH = NOW.get(Calendar.MONTH);

	@Before
	public void setUp() throws Exception {
		AppHost.installWithData();
	}

	/**
	 * Seconds since the epoch for half past the given hour in the local zone; the month is
	 * 0-based, so sec(2021, 2, 5, 8) is 5 March 2021, 08:30.
	 */
	public static long sec(int y, int m, int d, int h) {
		return new GregorianCalendar(y, m, d, h, 30).getTimeInMillis() / 1000;
	}

	static void note(String title, String content, long sec) {
		// Inserts type 1 notes, with the time stored as a string of seconds.
		DbConnection.execSqlWithArgs("insert into notes_content(notes_type,notes_title,notes_content,notes_time) values(1,?,?,?)",
				new String[] { title, content, sec + "" });
	}

	static int count() {
		Cursor c = DbConnection.rawQuery("select count(*) from notes_content");
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	public static String text(Object o, int id) {
		// Accepts an activity, searched from its decor view, or any view such as a list row.
		View v = o instanceof Activity ? ((Activity) o).getWindow().getDecorView() : (View) o;
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	public static void click(Object o, int id) {
		(o instanceof Activity ? ((Activity) o).findViewById(id) : ((Dialog) o).findViewById(id)).performClick();
		// Idling runs whatever the click posted to the main looper before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.lv_notes_list);
	}

	static NotesIndex start() {
		return Robolectric.buildActivity(NotesIndex.class).setup().get();
	}

	public static String month(int y, int m) {
		// Turns a 0-based month into the header text: month(2021, 2) is "2021年03月▼".
		return String.format("%d年%02d月▼", y, m + 1);
	}

	public static void swipe(Activity a, float from, float to) {
		int[] act = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 3; i++) {
			// Down, move and up at 0, 10 and 20 ms, with x at from, midway and to, at y 300:
			// swipe(a, 300, 100) sends x 300, 200 and 100.
			a.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, act[i], from + (to - from) * i / 2, 300, 0));
		}
	}

	@Test
	public void monthListNewestFirstElseTips() {
		note("早", "第一行\n第二行", sec(THIS_YEAR, THIS_MONTH, 1, 9));
		note("晚", "正文", sec(THIS_YEAR, THIS_MONTH, 2, 21));
		NotesIndex a = start();
		ListView l = list(a);
		assertEquals(month(THIS_YEAR, THIS_MONTH), text(a, R.id.tv_notesindex_date));
		// Both notes fall in this month, so the empty view stays hidden.
		assertEquals(2, l.getAdapter().getCount());
		assertEquals(View.GONE, l.getEmptyView().getVisibility());
		View r = l.getAdapter().getView(0, null, l);
		// Row 0 is the later note, so the list is newest first.
		assertEquals("晚", text(r, R.id.tv_notes_item_title));
		assertEquals("02", text(r, R.id.tv_notes_item_time));
		assertEquals(new SimpleDateFormat("E").format(sec(THIS_YEAR, THIS_MONTH, 2, 21) * 1000), text(r, R.id.tv_notes_item_weak));
		// The summary is the content, then "...", then the time on a new line; line breaks inside
		// the content are dropped, as row 1 shows.
		assertEquals("正文...\n21:30", text(r, R.id.tv_notes_item_des));
		assertEquals("第一行第二行...\n09:30", text(l.getAdapter().getView(1, null, l), R.id.tv_notes_item_des));
		// The next month has no notes, so the empty view with its tips appears.
		click(a, R.id.tv_notesindex_next);
		assertEquals(0, l.getAdapter().getCount());
		assertEquals(View.VISIBLE, l.getEmptyView().getVisibility());
		assertTrue(((TextView) l.getEmptyView()).getText().toString().startsWith("该月没有日记"));
	}

	@Test
	public void monthsWrapTheYearByButtonsAndSwipes() {
		// A note in December of this year; the loop below steps forward to that month.
		note("a", "b", sec(THIS_YEAR, 11, 5, 8));
		NotesIndex a = start();
		while (!text(a, R.id.tv_notesindex_date).endsWith("12月▼")) {
			click(a, R.id.tv_notesindex_next);
		}
		int y = THIS_YEAR;
		assertEquals(month(y, 11), text(a, R.id.tv_notesindex_date));
		click(a, R.id.tv_notesindex_next);
		// Next from December moves to January of the following year, and last moves back again.
		assertEquals(month(y + 1, 0), text(a, R.id.tv_notesindex_date));
		click(a, R.id.tv_notesindex_last);
		assertEquals(month(y, 11), text(a, R.id.tv_notesindex_date));
		// A leftward swipe of 200 px moves to the next month and starts an animation on the list
		// layout.
		swipe(a, 300, 100);
		assertEquals(month(y + 1, 0), text(a, R.id.tv_notesindex_date));
		assertNotNull(a.findViewById(R.id.layout_notesindex).getAnimation());
		// Two rightward swipes step back twice, from January to December to November.
		swipe(a, 100, 300);
		swipe(a, 100, 300);
		assertEquals(month(y, 10), text(a, R.id.tv_notesindex_date));
		// A 50 px move is too short and changes nothing.
		swipe(a, 100, 150);
		assertEquals(month(y, 10), text(a, R.id.tv_notesindex_date));
		// The this-month button returns to the current month.
		click(a, R.id.btn_notesindex_thismonth);
		assertEquals(month(THIS_YEAR, THIS_MONTH), text(a, R.id.tv_notesindex_date));
	}

	@Test
	public void monthPickerStepsUndoesBadInputAndChecksRange() {
		NotesIndex a = start();
		click(a, R.id.tv_notesindex_date);
		Dialog d = ShadowDialog.getLatestDialog();
		EditText y = (EditText) d.findViewById(R.id.et_ympicker_year);
		EditText m = (EditText) d.findViewById(R.id.et_ympicker_month);
		// The picker opens on the year of the month shown, which is this year at start.
		assertEquals(THIS_YEAR + "", y.getText().toString());
		y.setText("2000");
		m.setText("12");
		// Next year and then last year twice leave 1999.
		click(d, R.id.btn_ympicker_nextyear);
		click(d, R.id.btn_ympicker_lastyear);
		click(d, R.id.btn_ympicker_lastyear);
		// Next month wraps 12 to 1, and last month goes back to 12.
		click(d, R.id.btn_ympicker_nextmonth);
		assertEquals("1", m.getText().toString());
		click(d, R.id.btn_ympicker_lastmonth);
		// Invalid texts are undone: a year with a letter, month 13 and a letter all leave the
		// previous values in place.
		y.setText("19x9");
		m.setText("13");
		m.setText("a");
		assertEquals("1999", y.getText().toString());
		assertEquals("12", m.getText().toString());
		// OK closes the dialog and moves the list to the picked month.
		click(d, R.id.btn_ympicker_ok);
		assertFalse(d.isShowing());
		assertEquals("1999年12月▼", text(a, R.id.tv_notesindex_date));
		click(a, R.id.tv_notesindex_date);
		d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.et_ympicker_year)).setText("20000000000");
		click(d, R.id.btn_ympicker_ok);
		assertEquals("超出范围", ShadowToast.getTextOfLatestToast());
		((EditText) d.findViewById(R.id.et_ympicker_year)).setText("2101");
		click(d, R.id.btn_ympicker_ok);
		assertEquals("超出范围", ShadowToast.getTextOfLatestToast());
		assertTrue(d.isShowing());
		// Cancel closes the dialog without changing the month.
		click(d, R.id.btn_ympicker_cancel);
		assertFalse(d.isShowing());
		assertEquals("1999年12月▼", text(a, R.id.tv_notesindex_date));
	}

	@Test
	public void writeNeedsBothFieldsAndListShowsIt() {
		ActivityController<NotesIndex> c = Robolectric.buildActivity(NotesIndex.class).setup();
		// The title's fastf button starts the add screen, which is built here from the recorded
		// intent.
		click(c.get(), R.id.btn_title_fastf);
		NotesAdd add = Robolectric.buildActivity(NotesAdd.class, shadowOf(c.get()).getNextStartedActivity()).setup().get();
		((EditText) add.findViewById(R.id.et_notes_add_title)).setText("标题");
		((EditText) add.findViewById(R.id.et_notes_add_content)).setText(" ");
		// Content made of only a space counts as empty, so the screen stays open.
		click(add, R.id.btn_notes_add_ok);
		assertEquals("标题和内容均必填", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		((EditText) add.findViewById(R.id.et_notes_add_content)).setText("正文");
		// Renaming the table makes the save fail, so the failure toast shows and the screen stays
		// open.
		DbConnection.execSql("alter table notes_content rename to notes_moved");
		click(add, R.id.btn_notes_add_ok);
		assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		DbConnection.execSql("alter table notes_moved rename to notes_content");
		click(add, R.id.btn_notes_add_ok);
		assertTrue(add.isFinishing());
		Cursor cur = DbConnection.rawQuery("select notes_time from notes_content");
		cur.moveToFirst();
		// The stored time is the moment of saving in seconds, within a minute of now.
		assertTrue(Math.abs(cur.getLong(0) - System.currentTimeMillis() / 1000) < 60);
		cur.close();
		// Pause and resume reload the list, which then shows the new note.
		c.pause().resume();
		ListView l = list(c.get());
		assertEquals("标题", text(l.getAdapter().getView(0, null, l), R.id.tv_notes_item_title));
	}

	@Test
	public void readShowsNoteAndDeletesOnlyAfterConfirm() {
		// An empty title is shown as "无题".
		note("", "全文内容很长很长很长很长很长", sec(THIS_YEAR, THIS_MONTH, 1, 8));
		NotesIndex a = start();
		list(a).performItemClick(null, 0, 0);
		Intent i = shadowOf(a).getNextStartedActivity();
		NotesContent n = Robolectric.buildActivity(NotesContent.class, i).setup().get();
		assertEquals("无题", text(n, R.id.tv_notes_content_title));
		// The time line carries the weekday and ends with a newline.
		assertEquals(new SimpleDateFormat("yyyy年MM月dd日 HH:mm E").format(sec(THIS_YEAR, THIS_MONTH, 1, 8) * 1000) + "\n",
				text(n, R.id.tv_notes_content_time));
		assertEquals("全文内容很长很长很长很长很长", text(n, R.id.tv_notes_content_content));
		click(n, R.id.btn_title_fastf);
		// The negative button keeps the note and the screen; the positive one deletes the note and
		// finishes.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, count());
		assertFalse(n.isFinishing());
		click(n, R.id.btn_title_fastf);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, count());
		assertTrue(n.isFinishing());
	}

	@Test
	public void longPressDeletesAfterConfirm() {
		note("甲", "乙", sec(THIS_YEAR, THIS_MONTH, 1, 8));
		ListView l = list(start());
		// The long-press handler returns true, consuming the press, and opens the confirmation.
		assertTrue(l.getOnItemLongClickListener().onItemLongClick(l, null, 0, 0));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, count());
		// After the delete the list is reloaded and empty.
		assertEquals(0, l.getAdapter().getCount());
	}

	@Test
	public void statShowsTotalAndMonthsAndOpensOne() {
		// Two notes in March 2021 and one in January 2022.
		note("a", "a", sec(2021, 2, 5, 8));
		note("b", "b", sec(2021, 2, 6, 8));
		note("c", "c", sec(2022, 0, 5, 8));
		NotesIndex a = start();
		click(a, R.id.btn_title_fasts);
		// Statistics are started for a result, so the index gets the chosen month back.
		IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		NotesStat s = Robolectric.buildActivity(NotesStat.class, r.intent).setup().get();
		assertEquals("您一共写了： 3 篇日记", text(s, R.id.tv_notesstat_stat));
		ListView l = (ListView) s.findViewById(R.id.lv_notesstat_list);
		// Months are listed newest first: row 0 is 2022-01, and row 1 is 2021-03 with its two
		// notes.
		View row = l.getAdapter().getView(1, null, l);
		assertEquals("2021-03", text(row, R.id.tv_notesstat_month));
		assertEquals("2 篇", text(row, R.id.tv_notesstat_num));
		assertEquals("2022-01", text(l.getAdapter().getView(0, null, l), R.id.tv_notesstat_month));
		// Clicking a month finishes the statistics screen with a result.
		l.performItemClick(null, 1, 1);
		assertTrue(s.isFinishing());
		// The result is delivered by hand, and the index then shows March 2021 with its two notes.
		shadowOf(a).receiveResult(r.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
		assertEquals("2021年03月▼", text(a, R.id.tv_notesindex_date));
		assertEquals(2, list(a).getAdapter().getCount());
	}
}
