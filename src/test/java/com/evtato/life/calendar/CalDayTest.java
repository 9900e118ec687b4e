/*
 * Tests the single-day calendar screen. Each test installs the app with its database and opens
 * CalDay through an intent carrying year, zero-based month and day. The tests check the solar and
 * lunar texts and the note and money counts for a date, moving by buttons, swipes, the date picker
 * and the today button, and the extras passed to the linked screens. The static pick helper is
 * also used from other screens' tests.
 */
package com.evtato.life.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.daltavo.life.money.MoneyIndex;
import com.evtato.life.AppHost;
import com.evtato.life.R;
import com.evtato.life.database.DbConnection;
import com.evtato.life.huangli.HuangliIndex;
import com.evtato.life.notes.NotesIndex;
import com.evtato.life.weather.WeaIndex;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CalDayTest {
	/**
	 * Replaced by every call to open, so the assertions always read the screen opened last.
	 */
	private CalDay a;

	@Before
	public void setUp() throws Exception {
		AppHost.installWithData();
	}

	/**
	 * Months are zero-based as in Calendar: open(2020, 9, 1) shows 2020年10月01日.
	 */
	private void open(int y, int m, int d) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), CalDay.class);
		this.a = Robolectric.buildActivity(CalDay.class, i.putExtra("year", y).putExtra("month", m).putExtra("day", d)).setup().get();
	}

	private String text(int id) {
		return ((TextView) this.a.findViewById(id)).getText().toString();
	}

	/** Picks a date in the dialog that the view opens. */
	public static void pick(android.view.View v, int y, int m, int d) {
		// The click is expected to show a DatePickerDialog, and the date is set on it; the month
		// is zero-based and the main looper runs after OK so the screen updates.
		v.performClick();
		DatePickerDialog p = (DatePickerDialog) ShadowDialog.getLatestDialog();
		p.updateDate(y, m, d);
		p.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void dayTextsAndCounts() {
		// Seconds since the epoch for noon of 1 Oct 2020 local time; notes are stored at t and t +
		// 86400 (the next day), so only one note counts for 1 Oct.
		long t = new GregorianCalendar(2020, 9, 1, 12, 0).getTimeInMillis() / 1000;
		String n = "insert into notes_content(notes_type,notes_title,notes_content,notes_time) values(1,'t','c',?)";
		DbConnection.execSqlWithArgs(n, new String[] { t + "" });
		DbConnection.execSqlWithArgs(n, new String[] { t + 86400 + "" });
		DbConnection.execSqlWithArgs("insert into money(money_ioro,money_type,money_note,money_num,money_date) values(0,1,'n',5,?)", new String[] { t + "" });
		open(2020, 9, 1);
		assertEquals("2020年10月01日▼ 01 星期四", text(R.id.tv_calday_wdate) + " " + text(R.id.tv_calday_showwday) + " " + text(R.id.tv_calday_showweek));
		assertEquals("庚子年\n鼠年\n农历八月十五\n无节气", text(R.id.tv_calday_showcdate));
		assertEquals("节日：国庆节 中秋节\n\n日记：1篇\n\n账本：1笔收支记录", text(R.id.tv_calday_list));
		open(2012, 3, 4);
		assertEquals("壬辰年\n龙年\n农历三月十四\n清明", text(R.id.tv_calday_showcdate));
		assertEquals("节日：清明节\n\n日记：0篇\n\n账本：0笔收支记录", text(R.id.tv_calday_list));
		// 31 Dec 1900 falls before 1901, so both the lunar text and the list show the out-of-range
		// message.
		open(1900, 11, 31);
		assertEquals("超出农历时间范围(1901-2100)", text(R.id.tv_calday_showcdate));
		assertEquals("超出农历时间范围(1901-2100)", text(R.id.tv_calday_list));
	}

	@Test
	public void dayNavigation() {
		// From 1 Mar 2012, the last-day button gives 29 Feb (a leap year), and a leftward swipe
		// (dx -200) moves one day forward.
		open(2012, 2, 1);
		this.a.findViewById(R.id.tv_calday_last).performClick();
		assertEquals("2012年02月29日▼", text(R.id.tv_calday_wdate));
		CalMonthTest.swipe(this.a.getWindow().getDecorView(), -200);
		assertEquals("2012年03月01日▼", text(R.id.tv_calday_wdate));
		// Picks 31 Dec 2012 so that the next-day button has to cross into 2013; a rightward swipe
		// (dx 200) then moves one day back.
		pick(this.a.findViewById(R.id.tv_calday_wdate), 2012, 11, 31);
		this.a.findViewById(R.id.tv_calday_next).performClick();
		assertEquals("2013年01月01日▼ 星期二", text(R.id.tv_calday_wdate) + " " + text(R.id.tv_calday_showweek));
		CalMonthTest.swipe(this.a.getWindow().getDecorView(), 200);
		assertEquals("2012年12月31日▼", text(R.id.tv_calday_wdate));
		this.a.findViewById(R.id.btn_calday_today).performClick();
		Calendar c = Calendar.getInstance();
		assertEquals(String.format("%d年%02d月%02d日▼", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE)), text(R.id.tv_calday_wdate));
	}

	@Test
	public void buttonsOpenOtherScreens() {
		open(2012, 0, 23);
		// Parallel arrays: ids[k] is expected to start to[k].
		int[] ids = { R.id.btn_calday_huangli, R.id.btn_calday_weather, R.id.btn_calday_note, R.id.btn_calday_money };
		Class<?>[] to = { HuangliIndex.class, WeaIndex.class, NotesIndex.class, MoneyIndex.class };
		for (int k = 0; k < 4; k++) {
			this.a.findViewById(ids[k]).performClick();
			Intent i = shadowOf(this.a).getNextStartedActivity();
			assertEquals(to[k].getName(), i.getComponent().getClassName());
			if (k == 0) {
				// The defaults 0 and 9 differ from the expected values, so a missing month extra
				// would show as 9 instead of 0.
				assertEquals("2012 0 23", i.getIntExtra("year", 0) + " " + i.getIntExtra("month", 9) + " " + i.getIntExtra("day", 0));
			}
		}
	}
}
