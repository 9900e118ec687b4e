/*
 * Tests the weather screen, which shows one favourite city from wea_Fav at a time, starting with
 * the row that has isDefault=1. Helpers write favourites straight into the table, optionally with
 * weather JSON fetched through HttpClient. Others read views and single SQL values, click views
 * that open dialogs, refresh through the title button while polling the progress dialog, and swipe
 * with made-up touch events. Tests cover the first-run jump to the favourite list and switching
 * cities by pick or swipe, which also moves isDefault. They also cover refresh with and without
 * network or answer, stored weather reused on reopening, and the life-index and per-day forecast
 * dialogs.
 */
package com.evtato.life.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtato.life.AppHost;
import com.evtato.life.R;
import com.evtato.life.database.DbConnection;
import com.evtato.life.help.HttpClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeaIndexTest {

	/**
	 * Date labels of the four forecast days after the publish day, in screen order.
	 */
	static final int[] DAYS = { R.id.tv_weaindex_w2_date, R.id.tv_weaindex_w3_date, R.id.tv_weaindex_w4_date, R.id.tv_weaindex_w5_date };

	/** Adds the city of a code as a favourite, with the stub server's weather stored when asked. */
	static void fav(String code, int isDefault, boolean weather) {
		String now = weather ? HttpClient.get("http://www.weather.com.cn/data/sk/" + code + ".html", "") : "";
		String wea = weather ? HttpClient.get("http://m.weather.com.cn/data/" + code + ".html", "") : "";
		// Copies the city's wea_City row and appends the current-weather JSON, the forecast JSON,
		// an uptime of 0 and the isDefault flag. wea_Fav's columns must be wea_City's followed by
		// these four, in that order.
		DbConnection.execSqlWithArgs("insert into wea_Fav select *, ?, ?, 0, " + isDefault + " from wea_City where WEATHER_ID=?", new String[] { now, wea, code });
	}

	static WeaIndex open() {
		return Robolectric.buildActivity(WeaIndex.class).setup().get();
	}

	static String text(WeaIndex w, int id) {
		return ((TextView) w.findViewById(id)).getText().toString();
	}

	static String query(String sql) {
		// Returns column 0 of the first row and closes the cursor; the query must return at least
		// one row.
		Cursor c = DbConnection.rawQuery(sql);
		c.moveToFirst();
		String s = c.getString(0);
		c.close();
		return s;
	}

	/** The publish date of the shown weather. */
	static Calendar published(WeaIndex w) throws Exception {
		Calendar c = Calendar.getInstance();
		// The label has seven characters before the date ("中央气象台" and two spaces); parse reads the
		// leading yyyy/M/d date and ignores the time and text after it.
		c.setTime(new SimpleDateFormat("yyyy/M/d").parse(text(w, R.id.tv_weaindex_pub).substring(7)));
		return c;
	}

	static AlertDialog click(WeaIndex w, int id) {
		w.findViewById(id).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void refresh(WeaIndex w) throws Exception {
		w.findViewById(R.id.btn_title_fastf).performClick();
		// Loops while the dialog doesn't exist yet or is still showing, up to 200 × 50 ms, idling
		// the main looper so the fetched weather can post back.
		for (int i = 0; i < 200 && (w.progressDialog == null || w.progressDialog.isShowing()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(w.progressDialog.isShowing());
	}

	static void swipe(WeaIndex w, float from, float to) {
		// A horizontal drag at y 300 from `from` to `to`, with down, move and up events at 0, 20
		// and 40 ms.
		w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 300, 0));
		w.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, (from + to) / 2, 300, 0));
		w.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, to, 300, 0));
	}

	@Test
	public void firstOpenWithoutCityOpensManagerAndLeavingItEmptyCloses() throws Exception {
		AppHost.installWithData();
		WeaIndex w = open();
		// With no favourite yet, the screen shows a toast and starts the favourite list.
		assertEquals("请先添加一个城市", ShadowToast.getTextOfLatestToast());
		Intent list = shadowOf(w).getNextStartedActivity();
		WeaFavList f = Robolectric.buildActivity(WeaFavList.class, list).setup().get();
		// Backing out of the empty list sets its result; passing that result back to the weather
		// screen makes it finish.
		f.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(w).receiveResult(list, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
		assertTrue(w.isFinishing());
	}

	@Test
	public void pickedFavouriteIsShownAndBecomesDefault() throws Exception {
		AppHost.installWithData();
		fav("101010100", 1, true);
		fav("101020100", 0, true);
		WeaIndex w = open();
		assertEquals("北京 12℃", text(w, R.id.tv_weaindex_weatitle));
		w.findViewById(R.id.tv_weaindex_city).performClick();
		Intent list = shadowOf(w).getNextStartedActivity();
		WeaFavList f = Robolectric.buildActivity(WeaFavList.class, list).setup().get();
		((GridView) f.findViewById(R.id.gv_weafavlist_cities)).performItemClick(null, 0, 0);
		shadowOf(w).receiveResult(list, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
		assertEquals("上海 18℃", text(w, R.id.tv_weaindex_weatitle));
		assertEquals("上海▼", text(w, R.id.tv_weaindex_city));
		assertEquals("上海", query("select CITY from wea_Fav where isDefault=1"));
		assertEquals("上海 18℃", text(open(), R.id.tv_weaindex_weatitle));
	}

	@Test
	public void refreshShowsAndStoresWeather() throws Exception {
		AppHost.installWithData();
		fav("101010100", 1, false);
		WeaIndex w = open();
		// Without stored weather the title reads N/A, and the life-index button asks for an update
		// first.
		assertEquals("N/A", text(w, R.id.tv_weaindex_weatitle));
		assertTrue(shadowOf(click(w, R.id.btn_weaindex_zsshow)).getMessage().toString().contains("请先更新天气"));
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = cm.getActiveNetworkInfo();
		// Without network a refresh only shows a toast and never creates the progress dialog.
		shadowOf(cm).setActiveNetworkInfo(null);
		w.findViewById(R.id.btn_title_fastf).performClick();
		assertEquals("没有可用网路", ShadowToast.getTextOfLatestToast());
		assertNull(w.progressDialog);
		shadowOf(cm).setActiveNetworkInfo(net);
		refresh(w);
		// Checks the refreshed screen and a newly opened one, so the weather must have been stored
		// as well as shown.
		for (WeaIndex s : new WeaIndex[] { w, open() }) {
			assertEquals("北京 12℃", text(s, R.id.tv_weaindex_weatitle));
			assertEquals("晴北风3级\n北风3级\n湿度:35%", text(s, R.id.tv_weaindex_stat));
			assertTrue(text(s, R.id.tv_weaindex_pub).matches("中央气象台  .* 11:00 发布"));
			Calendar c = published(s);
			// Each label must be the short weekday, in the default locale, of the publish date
			// plus 1 to 4 days.
			for (int i = 0; i < 4; i++) {
				c.add(Calendar.DATE, 1);
				assertEquals(new SimpleDateFormat("E").format(c.getTime()), text(s, DAYS[i]));
			}
			assertEquals("13/5℃ 15/7℃ 14/6℃ 13/5℃", text(s, R.id.tv_weaindex_w2_wea) + " " + text(s, R.id.tv_weaindex_w3_wea) + " "
					+ text(s, R.id.tv_weaindex_w4_wea) + " " + text(s, R.id.tv_weaindex_w5_wea));
			assertEquals(R.drawable.w0, shadowOf(((ImageView) s.findViewById(R.id.iv_weaindex_w5_img)).getDrawable()).getCreatedFromResId());
		}
		assertTrue(query("select weanow from wea_Fav").contains("北京"));
		assertTrue(query("select wea from wea_Fav").contains("index_ag"));
		// uptime turns positive once a refresh has stored weather.
		assertTrue(Long.parseLong(query("select uptime from wea_Fav")) > 0);
	}

	@Test
	public void refreshWithoutAnswerKeepsStoredWeather() throws Exception {
		AppHost.installWithData();
		String now = HttpClient.get("http://www.weather.com.cn/data/sk/101010100.html", "");
		String wea = HttpClient.get("http://m.weather.com.cn/data/101010100.html", "");
		// 天津 has no record in the stub server, so its refresh gets no answer.
		DbConnection.execSqlWithArgs("insert into wea_Fav select *, ?, ?, 0, 1 from wea_City where WEATHER_ID=?", new String[] { now, wea, "101030100" });
		WeaIndex w = open();
		w.findViewById(R.id.btn_title_fastf).performClick();
		// Waits until the screen's weatherNow and forecast are both empty, which is how the
		// unanswered refresh leaves them. A short pause and one idle then let anything queued
		// reach the screen.
		for (int i = 0; i < 200 && !(w.weatherNow.isEmpty() && w.forecast.isEmpty()); i++) {
			Thread.sleep(50);
		}
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		// The title comes from the stored JSON, whose city is 北京, not from the favourite's row.
		// Both the screen and the table keep the old weather, so an empty answer neither clears
		// nor overwrites it.
		assertEquals("北京 12℃", text(w, R.id.tv_weaindex_weatitle));
		assertTrue(shadowOf(click(w, R.id.btn_weaindex_zsshow)).getMessage().toString().startsWith("♥温度指数：较冷"));
		assertEquals(now, query("select weanow from wea_Fav"));
		assertEquals(wea, query("select wea from wea_Fav"));
	}

	@Test
	public void swipeShowsNeighbourFavourites() throws Exception {
		AppHost.installWithData();
		fav("101010100", 1, true);
		fav("101020100", 0, true);
		WeaIndex w = open();
		// A right drag (x from 100 to 400) moves to the next favourite and makes it the default.
		// At the last one it stays put, and a left drag goes back.
		swipe(w, 100, 400);
		assertEquals("上海 18℃", text(w, R.id.tv_weaindex_weatitle));
		assertEquals("上海", query("select CITY from wea_Fav where isDefault=1"));
		swipe(w, 100, 400);
		assertEquals("上海 18℃", text(w, R.id.tv_weaindex_weatitle));
		swipe(w, 400, 100);
		assertEquals("北京 12℃", text(w, R.id.tv_weaindex_weatitle));
	}

	@Test
	public void lifeIndexAndForecastDialogs() throws Exception {
		AppHost.installWithData();
		fav("101010100", 1, true);
		WeaIndex w = open();
		Calendar c = published(w);
		AlertDialog d = click(w, R.id.btn_weaindex_zsshow);
		assertEquals("北京" + new SimpleDateFormat("M/d").format(c.getTime()) + "生活指数", shadowOf(d).getTitle());
		String m = shadowOf(d).getMessage().toString();
		// The message starts with ♥, so split keeps a leading empty piece: 10 pieces mean 9
		// indexes.
		assertEquals(10, m.split("♥").length);
		assertTrue(m.startsWith("♥温度指数：较冷") && m.endsWith("过敏气象指数：不易发"));
		int[] days = { R.id.layout_weaindex_2, R.id.layout_weaindex_3, R.id.layout_weaindex_4, R.id.layout_weaindex_5 };
		String[] temps = { "13℃~5℃", "15℃~7℃", "14℃~6℃", "13℃~5℃" };
		for (int i = 0; i < 4; i++) {
			c.add(Calendar.DATE, 1);
			d = click(w, days[i]);
			// Day i's dialog is titled with the publish date plus i+1 days as MM/dd and a short
			// weekday; its message lists the weather, the temperature range and the wind.
			assertEquals("北京 " + new SimpleDateFormat("MM/dd E").format(c.getTime()), shadowOf(d).getTitle());
			assertEquals("◇天气◇：晴\n\n◇温度◇：" + temps[i] + "\n\n◇风向风力◇：北风3级", shadowOf(d).getMessage());
		}
	}
}
