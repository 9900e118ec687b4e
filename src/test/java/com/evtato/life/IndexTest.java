/*
 * Tests the main Index screen, which each test builds fresh after installing the app with its
 * database. The tests check the two-page pager and its dot indicators, check that each entry and
 * button starts the expected activity, check that the offers entry needs a network, and check the
 * first-launch notice and the update check. The update check is followed across later launches
 * with the auto-update preference on and off.
 */
package com.evtato.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.daltavo.life.money.MoneyIndex;
import com.evtato.life.calendar.CalMonth;
import com.evtato.life.compass.CompassIndex;
import com.evtato.life.datetrans.DTIndex;
import com.evtato.life.huangli.HuangliIndex;
import com.evtato.life.kuaidi.KuaidiIndex;
import com.evtato.life.light.LightIndex;
import com.evtato.life.notes.NotesIndex;
import com.evtato.life.setting.SetAppWidget;
import com.evtato.life.setting.SetData;
import com.evtato.life.setting.SetIndex;
import com.evtato.life.setting.SetUpdate;
import com.evtato.life.stopwatch.WatchIndex;
import com.evtato.life.weather.WeaIndex;

import net.youmi.android.appoffers.YoumiOffersManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

	/** Runs the main looper until an alert dialog with this title shows, for at most ten seconds. */
	public static AlertDialog dialogTitled(String title) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (d != null && d.isShowing() && title.equals(String.valueOf(shadowOf(d).getTitle()))) {
				return d;
			}
			Thread.sleep(50);
		}
		return null;
	}

	/**
	 * Built in open() after installWithData, so every test starts with the notice dialog of a
	 * first launch already shown.
	 */
	private Index index;

	@Before
	public void open() throws Exception {
		AppHost.installWithData();
		this.index = Robolectric.buildActivity(Index.class).setup().get();
	}

	/**
	 * Gives the background resource of the i-th child of the nav bar, which is the dot for page i.
	 */
	private int dotRes(int i) {
		ViewGroup nav = (ViewGroup) this.index.findViewById(R.id.layout_mainindex_nav);
		return shadowOf(nav.getChildAt(i).getBackground()).getCreatedFromResId();
	}

	@Test
	public void twoPagesWithTheShownPageDotGreen() {
		ViewPager pager = (ViewPager) this.index.findViewById(R.id.vp_mainindex_page);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(R.drawable.guide_dot_green, dotRes(0));
		assertEquals(R.drawable.guide_dot_normal, dotRes(1));
		pager.setCurrentItem(1);
		assertEquals(R.drawable.guide_dot_normal, dotRes(0));
		assertEquals(R.drawable.guide_dot_green, dotRes(1));
	}

	@Test
	public void entriesAndButtonsStartTheirScreens() {
		// With this set, Robolectric fails the start of any activity the manifest does not
		// declare, so each click below also checks the manifest.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// Flat array of view id and expected activity class in turns, read two at a time; the
		// style and widget entries both lead to SetAppWidget.
		Object[] pairs = { R.id.layout_mainindex_calendar, CalMonth.class, R.id.layout_mainindex_weather, WeaIndex.class,
				R.id.layout_mainindex_notes, NotesIndex.class, R.id.layout_mainindex_money, MoneyIndex.class,
				R.id.layout_mainindex_huangli, HuangliIndex.class, R.id.layout_mainindex_kuaidi, KuaidiIndex.class,
				R.id.layout_mainindex_compass, CompassIndex.class, R.id.layout_mainindex_stopwatch, WatchIndex.class,
				R.id.layout_mainindex_light, LightIndex.class, R.id.layout_mainindex_datetrans, DTIndex.class,
				R.id.layout_mainindex_widget, SetAppWidget.class, R.id.ib_mainindex_update, SetUpdate.class,
				R.id.ib_mainindex_style, SetAppWidget.class, R.id.ib_mainindex_data, SetData.class,
				R.id.btn_title_fastf, SetIndex.class };
		for (int i = 0; i < pairs.length; i += 2) {
			// performClick returns true only when the view has a click listener, so a view without
			// one fails here rather than later.
			assertTrue(this.index.findViewById((Integer) pairs[i]).performClick());
			assertEquals(((Class<?>) pairs[i + 1]).getName(), shadowOf(this.index).getNextStartedActivity().getComponent().getClassName());
		}
		// The counter is static and outlives a single test, so the checks compare against the
		// value read here instead of against zero.
		int calls = YoumiOffersManager.showOffersCalls;
		this.index.findViewById(R.id.layout_mainindex_ad).performClick();
		assertEquals(calls + 1, YoumiOffersManager.showOffersCalls);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the next click is expected to leave the counter unchanged and
		// show a toast instead.
		shadowOf(cm).setActiveNetworkInfo(null);
		this.index.findViewById(R.id.layout_mainindex_ad).performClick();
		assertEquals(calls + 1, YoumiOffersManager.showOffersCalls);
		assertEquals("没有可用的网络连接", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noticeOnceThenSilentUpdateCheck() throws Exception {
		// The launch in open() showed the notice and stored firstopen-10 as "false", which keeps
		// later launches from showing it again.
		assertEquals("重要提示", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		assertEquals("false", this.index.getSharedPreferences("environment", Context.MODE_PRIVATE).getString("firstopen-10", null));
		// Clears the recorded dialogs so that the lookups below only see dialogs from the launches
		// that follow.
		ShadowAlertDialog.reset();
		// Second launch: no notice, and the update dialog shows up later on the main looper, so
		// dialogTitled has to poll for it.
		Robolectric.buildActivity(Index.class).setup();
		AlertDialog update = dialogTitled(this.index.getString(R.string.soft_update_title));
		assertTrue(String.valueOf(shadowOf(update).getMessage()).contains("V1.1"));
		ShadowAlertDialog.reset();
		// With autoupdate "off", a third launch is given one second and one idle pass, and no
		// dialog may appear.
		this.index.getSharedPreferences("environment", Context.MODE_PRIVATE).edit().putString("autoupdate", "off").commit();
		Robolectric.buildActivity(Index.class).setup();
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
