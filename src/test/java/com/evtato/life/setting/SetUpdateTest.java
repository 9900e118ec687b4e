/*
 * Tests the update settings screen: the version label, the auto-update checkbox stored as "on" or
 * "off" under autoupdate in the environment preferences, and the check-now flow. Check-now refuses
 * without network or external storage, shows a toast when the installed version code is not below
 * the newest one offered, and otherwise opens an update dialog. That dialog's positive button
 * opens the market and, once market intents can't resolve, downloads the apk behind a progress
 * dialog. Results arrive asynchronously, so tests poll up to 200 × 50 ms, idling the main looper
 * each round.
 */
package com.evtato.life.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evtato.life.AppHost;
import com.evtato.life.IndexTest;
import com.evtato.life.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetUpdateTest {

	private SetUpdate set;

	@Before
	public void open() throws Exception {
		AppHost.install();
		this.set = Robolectric.buildActivity(SetUpdate.class).setup().get();
	}

	/** Clicks check-now and waits for the update dialog. */
	private AlertDialog checkNow() throws InterruptedException {
		this.set.findViewById(R.id.btn_setupdate_checkupdate).performClick();
		return IndexTest.dialogTitled(this.set.getString(R.string.soft_update_title));
	}

	@Test
	public void showsVersionAndStoresAutoUpdate() {
		assertEquals("版本名称: 生活管家 V1.0", ((TextView) this.set.findViewById(R.id.tv_setupdate_info)).getText().toString());
		CheckBox box = (CheckBox) this.set.findViewById(R.id.cb_setupdate_auto);
		// The box starts checked, and each click writes its new state to the preferences at once,
		// so the value can be read back straight after.
		assertTrue(box.isChecked());
		box.performClick();
		assertEquals("off", this.set.getSharedPreferences("environment", Context.MODE_PRIVATE).getString("autoupdate", null));
		box.performClick();
		assertEquals("on", this.set.getSharedPreferences("environment", Context.MODE_PRIVATE).getString("autoupdate", null));
	}

	@Test
	public void checkNowShowsTheNewerVersion() throws Exception {
		String msg = String.valueOf(shadowOf(checkNow()).getMessage());
		assertTrue(msg, msg.contains("V1.1") && msg.contains("2012-05-20") && msg.contains("新增快递查询\n天气刷新更快"));
		// The first dialog shown during the check is a progress dialog, and it must be dismissed
		// once the answer has arrived.
		Dialog progress = ShadowDialog.getShownDialogs().get(0);
		assertTrue(progress instanceof ProgressDialog);
		assertFalse(progress.isShowing());
	}

	@Test
	public void checkNowRefusesOrFindsNothingNewer() throws Exception {
		View check = this.set.findViewById(R.id.btn_setupdate_checkupdate);
		// Storage is still removed when the network is taken away, yet the second toast names the
		// network, so the network check comes before the storage check.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		check.performClick();
		assertEquals("没有可用的存储设备", ShadowToast.getTextOfLatestToast());
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		check.performClick();
		assertEquals("没有可用的网络", ShadowToast.getTextOfLatestToast());
		shadowOf(cm).setActiveNetworkInfo(net);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Raising the installed versionCode to 11 makes it no older than the version offered, so
		// the check ends in the soft_update_no toast and no dialog.
		shadowOf(this.set.getPackageManager()).getInternalMutablePackageInfo("com.evtato.life").versionCode = 11;
		check.performClick();
		String no = this.set.getString(R.string.soft_update_no);
		// Polls up to 200 × 50 ms for that toast, idling the main looper so the background result
		// can post its toast.
		for (int i = 0; i < 200 && !no.equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(no, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void updateNowOpensTheMarketElseDownloads() throws Exception {
		// First press: checkActivities is still off, so the market intent starts. The second press
		// comes after market intents stop resolving, and it falls back to the download dialog
		// instead.
		checkNow().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.evtato.life", shadowOf(this.set).getNextStartedActivity().getDataString());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		checkNow().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(this.set.getString(R.string.soft_updating), shadowOf(download).getTitle());
		// Waits up to about 10 s for the download dialog to close, which marks the end of the
		// download.
		for (int i = 0; i < 200 && download.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The apk is saved under D7Life on external storage with the offered filename, and its
		// content must start with the expected "life_1.1.apk 1.1" line.
		File apk = new File(Environment.getExternalStorageDirectory(), "D7Life/life_1.1.apk");
		assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("life_1.1.apk 1.1\n"));
		assertFalse(download.isShowing());
		// A finished download must start no further activity.
		assertNull(shadowOf(this.set).getNextStartedActivity());
	}
}
