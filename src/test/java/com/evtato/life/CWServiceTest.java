/*
 * Tests the clock-weather widget service under Robolectric. Each test installs the app with its
 * database, registers a widget, starts CWService, then builds the widget's views through
 * CWService.widgetViews and reads the texts and drawable ids back. The first test also stores
 * weather data in wea_Fav and fires a time-tick broadcast to check the redraw. The second changes
 * the JVM default locale around the start to check the clock images.
 */
package com.evtato.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtato.life.database.DbConnection;
import com.evtato.life.help.HttpClient;
import com.evtato.life.widget.ClockWeather;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CWServiceTest {

	final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Builds a new view tree from the service's widgetViews on each call, so a tree taken before a
	 * redraw has to be built again, as the first test does after the tick.
	 */
	View widget() {
		return CWService.widgetViews.apply(this.app, new FrameLayout(this.app));
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Gives the drawable resource id that Robolectric recorded for the ImageView, so it can be
	 * compared with R.drawable constants.
	 */
	static int image(View v, int id) {
		return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Asserts that the widget's four clock images show a valid hour and minute. */
	static void assertClock(View v) {
		// A digit's index in this list is its value, so images cw_white_1 and cw_white_9 in the
		// two hour slots give h = 1*10 + 9 = 19.
		List<Integer> digits = Arrays.asList(R.drawable.cw_white_0, R.drawable.cw_white_1, R.drawable.cw_white_2, R.drawable.cw_white_3,
				R.drawable.cw_white_4, R.drawable.cw_white_5, R.drawable.cw_white_6, R.drawable.cw_white_7, R.drawable.cw_white_8, R.drawable.cw_white_9);
		int h = digits.indexOf(image(v, R.id.iv_cw_hour01)) * 10 + digits.indexOf(image(v, R.id.iv_cw_hour02));
		int m = digits.indexOf(image(v, R.id.iv_cw_minute01)) * 10 + digits.indexOf(image(v, R.id.iv_cw_minute02));
		assertTrue(h >= 0 && h < 24 && m >= 0 && m < 60);
	}

	@Test
	public void drawsClockDatesAndDefaultCityWeatherOnEachTick() throws Exception {
		AppHost.installWithData();
		// Copies the matching wea_City row into wea_Fav with four extra column values appended;
		// the assertions below expect the widget to show this row as city 北京.
		DbConnection.execSql("insert into wea_Fav select *, '', '', 0, 1 from wea_City where WEATHER_ID='101010100'");
		shadowOf(AppWidgetManager.getInstance(this.app)).createWidget(ClockWeather.class, R.layout.appwidget_cw0);
		// Starts the service with flags 0 and start id 1; with no weather stored yet the widget is
		// expected to show N/A and the wna icon.
		Robolectric.buildService(CWService.class).create().startCommand(0, 1);
		View v = widget();
		assertClock(v);
		assertTrue(text(v, R.id.tv_cw_wdate).matches("\\d\\d-\\d\\d \\S+"));
		// Matches an optional 闰, a month name ending in 月, then a two-character lunar day such as
		// 初五 or 廿三.
		assertTrue(text(v, R.id.tv_cw_cdate).matches("闰?.+月[初十廿二三][一二三四五六七八九十]"));
		assertEquals("北京 N/A", text(v, R.id.tv_cw_city) + " " + text(v, R.id.tv_cw_weather));
		assertEquals(R.drawable.wna, image(v, R.id.iv_cw_weather));
		// Stores the two fetched response bodies in the weanow and wea columns; after the tick the
		// widget is expected to read them as 晴 12℃ with icon w0.
		DbConnection.execSqlWithArgs("update wea_Fav set weanow=?, wea=?", new String[] { HttpClient.get("http://www.weather.com.cn/data/sk/101010100.html", ""),
				HttpClient.get("http://m.weather.com.cn/data/101010100.html", "") });
		this.app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		// The tick reaches the widget through a broadcast receiver, so the main looper has to run
		// before the views are rebuilt.
		shadowOf(Looper.getMainLooper()).idle();
		v = widget();
		assertEquals("北京 晴 12℃", text(v, R.id.tv_cw_city) + " " + text(v, R.id.tv_cw_weather));
		assertEquals(R.drawable.w0, image(v, R.id.iv_cw_weather));
	}

	@Test
	public void clockDrawsWhereTheLocaleWritesOtherDigits() throws Exception {
		AppHost.installWithData();
		Locale locale = Locale.getDefault();
		// The default locale is JVM-wide, so the finally block restores it and later tests keep
		// their formatting.
		Locale.setDefault(Locale.forLanguageTag("ar-EG"));
		try {
			shadowOf(AppWidgetManager.getInstance(this.app)).createWidget(ClockWeather.class, R.layout.appwidget_cw0);
			Robolectric.buildService(CWService.class).create().startCommand(0, 1);
			assertClock(widget());
		} finally {
			Locale.setDefault(locale);
		}
	}
}
