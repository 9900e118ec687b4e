/*
 * Tests the Load screen, which copies the database into place and then opens Index. Each test
 * begins from AppHost.install, which leaves no database file behind. The tests cover a normal
 * start, a copy that cannot write its file, and a back press during loading; the last two wait a
 * while to show that Index is never started later.
 */
package com.evtato.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;

import com.evtato.life.database.DbConnection;
import com.evtato.life.help.AppInfo;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoadTest {

	@Test
	public void startCopiesTheDatabaseAndOpensIndex() throws Exception {
		AppHost.install();
		Load load = Robolectric.buildActivity(Load.class).setup().get();
		// Polls until Load starts another activity; a null result here would fail below with a
		// NullPointerException.
		Intent next = AppHost.waitForStart(load);
		assertEquals(Index.class.getName(), next.getComponent().getClassName());
		assertTrue(load.isFinishing());
		File db = new File(AppInfo.databasePath + AppInfo.databaseName);
		// Checks that the copy happened by file size (at least 512000 bytes) and by the wea_City
		// table holding more than 10 rows.
		assertTrue(db.length() >= 512000L);
		Cursor c = DbConnection.rawQuery("select count(*) from wea_City");
		c.moveToFirst();
		assertTrue(c.getInt(0) > 10);
		c.close();
	}

	@Test
	public void failedCopyShowsToastAndOpensNoIndex() throws Exception {
		AppHost.install();
		File db = new File(AppInfo.databasePath + AppInfo.databaseName);
		// A non-empty directory at the database path stops the copy from writing a file there; the
		// finally block removes both, child first, so later tests can install.
		File inDb = new File(db, "busy");
		inDb.mkdirs();
		try {
			Load load = Robolectric.buildActivity(Load.class).setup().get();
			// Waits up to 100 × 50 ms for the failure toast.
			for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals("初始化失败，请重新安装应用", ShadowToast.getTextOfLatestToast());
			// Waits another second so that an Index started late would still be caught.
			Thread.sleep(1000);
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(shadowOf(load).getNextStartedActivity());
		} finally {
			inDb.delete();
			db.delete();
		}
	}

	@Test
	public void backDuringLoadingOpensNoIndex() throws Exception {
		AppHost.install();
		Load load = Robolectric.buildActivity(Load.class).setup().get();
		load.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(load.isFinishing());
		// Waits 2.5 s, long enough for loading to finish, then checks that the finished activity
		// started nothing.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(load).getNextStartedActivity());
	}
}
