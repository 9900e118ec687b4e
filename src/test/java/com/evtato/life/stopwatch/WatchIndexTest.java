/*
 * Drives the stopwatch through start, lap, pause, resume and reset, and reads its state back from
 * the screen. The helpers parse the time label into tenths, read the lap list's adapter rows and
 * encode the buttons' visibility. Time moves only when real time passes and the main looper runs
 * the tick callbacks, which tick() does. reopen() destroys the activity and builds a new one,
 * showing that running or paused state, elapsed time and laps carry over, with a running watch
 * counting the time it was closed.
 */
package com.evtato.life.stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evtato.life.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WatchIndexTest {

	/**
	 * Built and set up when the test instance is created; reopen() replaces it.
	 */
	private ActivityController<WatchIndex> c = Robolectric.buildActivity(WatchIndex.class).setup();

	private void click(int id) {
		this.c.get().findViewById(id).performClick();
	}

	/** Lets real time pass and the 50 ms ticks run. */
	private static void tick() throws InterruptedException {
		// Sleeping moves the real clock that elapsed time is measured against, and idling then
		// runs the queued ticks so the label catches up.
		Thread.sleep(150);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
	}

	/** The time shown, checked as "mm:ss:t", in tenths (under a minute). */
	private int time() {
		String t = ((TextView) this.c.get().findViewById(R.id.tv_watchindex_timeView)).getText().toString();
		assertTrue(t, t.matches("\\d\\d:[0-5]\\d:\\d"));
		// Dropping the colons turns "00:12:3" into 00123, which parses to 123 tenths; that only
		// equals tenths below one minute, hence the pattern check.
		return Integer.parseInt(t.replace(":", ""));
	}

	/** Lap rows as "绕圈N mm:ss:t", top first. */
	private String laps() {
		ListAdapter a = ((ListView) this.c.get().findViewById(R.id.lv_watchindex_timelist)).getAdapter();
		String s = "";
		for (int i = 0; i < a.getCount(); i++) {
			// Each row is a map holding the lap label under "no" and its time under "mark".
			Map m = (Map) a.getItem(i);
			s += m.get("no") + " " + m.get("mark") + ",";
		}
		return s;
	}

	/** Visibility of start, pause, lap, reset as 1/0, then reset's enabled flag. */
	private String buttons() {
		String s = "";
		for (int id : new int[] { R.id.btn_watchindex_start, R.id.btn_watchindex_pause, R.id.btn_watchindex_mark, R.id.btn_watchindex_reset }) {
			// Appends 1 or 0 per button in the order start, pause, lap, reset, so an idle watch
			// gives "1001", and a running one "0110", before the enabled flag.
			s += this.c.get().findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
		}
		return s + this.c.get().findViewById(R.id.btn_watchindex_reset).isEnabled();
	}

	private void reopen() {
		this.c.pause().stop().destroy();
		this.c = Robolectric.buildActivity(WatchIndex.class).setup();
	}

	@Test
	public void startLapPauseResumeReset() throws Exception {
		// A fresh watch shows start and reset, reset is disabled, and the time is zero.
		assertEquals("1001false", buttons());
		assertEquals(0, time());
		click(R.id.btn_watchindex_start);
		assertEquals("0110false", buttons());
		// A lap taken right after start adds no row.
		click(R.id.btn_watchindex_mark);
		assertEquals("", laps());
		tick();
		click(R.id.btn_watchindex_mark);
		tick();
		click(R.id.btn_watchindex_mark);
		String[] l = laps().split(",");
		// The newest lap is on top and numbered 2; dropping the four-character "绕圈N " prefix
		// leaves fixed-width mm:ss:t, so string order equals time order.
		assertTrue(l[0] + l[1], l.length == 2 && l[0].startsWith("绕圈2 ") && l[1].startsWith("绕圈1 ") && l[0].substring(4).compareTo(l[1].substring(4)) > 0);
		click(R.id.btn_watchindex_pause);
		assertEquals("1001true", buttons());
		int t = time();
		tick();
		// While paused, ticks leave the time unchanged.
		assertEquals(t, time());
		click(R.id.btn_watchindex_start);
		tick();
		assertTrue(time() > t);
		assertEquals(2, laps().split(",").length);
		click(R.id.btn_watchindex_pause);
		click(R.id.btn_watchindex_reset);
		assertEquals("1001false", buttons());
		assertEquals(0, time());
		assertEquals("", laps());
	}

	@Test
	public void stateTimeAndLapsSurviveReopening() throws Exception {
		click(R.id.btn_watchindex_start);
		tick();
		click(R.id.btn_watchindex_mark);
		tick();
		click(R.id.btn_watchindex_mark);
		click(R.id.btn_watchindex_pause);
		int t = time();
		String l = laps();
		reopen();
		assertEquals("1001true", buttons());
		assertEquals(t, time());
		assertEquals(l, laps());
		click(R.id.btn_watchindex_start);
		tick();
		t = time();
		// The watch keeps running while closed: after t it gets 500 ms here plus the 150 ms of the
		// next tick, so it must read at least 6 tenths more.
		Thread.sleep(500);
		reopen();
		assertEquals("0110false", buttons());
		assertEquals(l, laps());
		tick();
		assertTrue(time() - t >= 6);
	}
}
