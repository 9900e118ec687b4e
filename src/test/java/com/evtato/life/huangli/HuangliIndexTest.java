/*
 * Opens the almanac screen with or without a handed-over date and compares its thirteen text views
 * against the expected header and the huangli table row for the day. Views 0–5 of IDS hold the
 * chosen date, day, weekday, lunar year, zodiac and lunar date; views 6–12 hold the seven almanac
 * fields, which row() builds in the same order and with the same separator, so the two strings
 * compare directly. Each test installs the app database with its data first.
 */
package com.evtato.life.huangli;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.evtato.life.AppHost;
import com.evtato.life.R;
import com.evtato.life.calendar.CalDayTest;
import com.evtato.life.calendar.CalMonthTest;
import com.evtato.life.database.DbConnection;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HuangliIndexTest {
	/**
	 * The order matters: shown() takes index ranges, and indexes 6..12 must follow the column
	 * order used in row().
	 */
	private static final int[] IDS = { R.id.tv_huangliindex_choosedate, R.id.tv_huangliindex_wday, R.id.tv_huangliindex_weak,
			R.id.tv_huangliindex_cyear, R.id.tv_huangliindex_sx, R.id.tv_huangliindex_cdate, R.id.tv_huangliindex_y,
			R.id.tv_huangliindex_j, R.id.tv_huangliindex_c, R.id.tv_huangliindex_s, R.id.tv_huangliindex_ch,
			R.id.tv_huangliindex_zc, R.id.tv_huangliindex_ts };
	private HuangliIndex a;

	@Before
	public void setUp() throws Exception {
		// Installs the app together with its data so that the huangli table has rows to read.
		AppHost.installWithData();
	}

	private void open(Intent i) {
		this.a = Robolectric.buildActivity(HuangliIndex.class, i).setup().get();
	}

	/** The texts from first to last of IDS, joined by "|". */
	private String shown(int first, int last) {
		StringBuilder b = new StringBuilder();
		for (int k = first; k <= last; k++) {
			// The separator goes only between texts, so a single view gives its text alone.
			b.append(k > first ? "|" : "").append(((TextView) this.a.findViewById(IDS[k])).getText());
		}
		return b.toString();
	}

	/** The huangli row of a day as the seven almanac views show it, null when the day has none. */
	private static String row(String date) {
		Cursor c = DbConnection.rawQueryWithArgs("select y||'|'||j||'|'||c||'|'||s||'|'||ch||'|'||zc||'|'||ts from huangli where date=?", new String[] { date });
		// A day with no row yields null, not an empty string.
		String r = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		return r;
	}

	private void click(int id) {
		this.a.findViewById(id).performClick();
	}

	@Test
	public void handedOverDayOrToday() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), HuangliIndex.class);
		// Extras use a 0-based month, so 0 is January.
		open(new Intent(i).putExtra("year", 2012).putExtra("month", 0).putExtra("day", 23));
		assertEquals("2012年01月23日▼|23|周一|壬辰年|龙|正月初一", shown(0, 5));
		assertEquals(row("20120123"), shown(6, 12));
		// Without extras the screen opens on today.
		open(i);
		Date now = new Date();
		assertEquals(new SimpleDateFormat("yyyy年MM月dd日▼").format(now), shown(0, 0));
		String today = row(new SimpleDateFormat("yyyyMMdd").format(now));
		// Today may have no row, and then every almanac view shows "----".
		assertEquals(today != null ? today : "----|----|----|----|----|----|----", shown(6, 12));
	}

	@Test
	public void dayNavigationReadsEachRow() {
		open(new Intent().putExtra("year", 2000).putExtra("month", 0).putExtra("day", 1));
		// Stepping back from 2000-01-01 crosses the year to 1999-12-31, a day without a row.
		click(R.id.tv_huangliindex_last);
		assertEquals("1999年12月31日▼|31|周五|己卯年|兔|十一月廿四|----|----|----|----|----|----|----", shown(0, 12));
		// A negative swipe distance moves one day forward, and a positive one moves one day back.
		CalMonthTest.swipe(this.a.getWindow().getDecorView(), -200);
		assertEquals("2000年01月01日▼", shown(0, 0));
		assertEquals(row("20000101"), shown(6, 12));
		CalDayTest.pick(this.a.findViewById(R.id.tv_huangliindex_choosedate), 1900, 11, 31);
		// A day before 1901 shows placeholder labels for the lunar fields and dashes for the
		// almanac.
		assertEquals("1900年12月31日▼|31|周一|农历年|生肖|农历日|----", shown(0, 6));
		click(R.id.tv_huangliindex_next);
		assertEquals("1901年01月01日▼|01|周二|庚子年|鼠|十一月十一", shown(0, 5));
		CalMonthTest.swipe(this.a.getWindow().getDecorView(), 200);
		assertEquals("1900年12月31日▼", shown(0, 0));
		// The back-to-today button resets the header to the current date.
		click(R.id.btn_huangliindex_backtoday);
		assertEquals(new SimpleDateFormat("yyyy年MM月dd日▼").format(new Date()), shown(0, 0));
	}

	@Test
	public void titleButtonShowsAlmanacTips() {
		open(new Intent());
		click(R.id.btn_title_fastf);
		assertEquals("黄历使用技巧", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
}
