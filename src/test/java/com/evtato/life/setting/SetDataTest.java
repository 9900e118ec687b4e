/*
 * Tests backup, restore and clearing of diary and ledger data on the data settings screen. Each
 * test installs the app data, adds two notes and one ledger row and opens the screen; every button
 * click and dialog press is followed by a main-looper idle, so dialogs, toasts and database writes
 * are done before the checks. Backups go to a file under AppInfo.backupDir, and restore adds rows
 * to what is already there instead of replacing it.
 */
package com.evtato.life.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;

import com.evtato.life.AppHost;
import com.evtato.life.IndexTest;
import com.evtato.life.R;
import com.evtato.life.database.DbConnection;
import com.evtato.life.help.AppInfo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetDataTest {

	private SetData set;

	@Before
	public void open() throws Exception {
		AppHost.installWithData();
		DbConnection.execSql("insert into notes_content(notes_type,notes_title,notes_content,notes_time) values(0,'晴','出游',1330000000)");
		DbConnection.execSql("insert into notes_content(notes_type,notes_title,notes_content,notes_time) values(0,'雨','读书',1330100000)");
		DbConnection.execSql("insert into money(money_ioro,money_type,money_note,money_num,money_date) values(0,1,'午饭',25.5,1330000000)");
		this.set = Robolectric.buildActivity(SetData.class).setup().get();
	}

	private static int count(String table) {
		// The table name goes straight into the SQL, so only the fixed names used in these tests
		// are passed.
		Cursor c = DbConnection.rawQuery("select count(*) from " + table);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		DbConnection.closeDatabase();
		return n;
	}

	private static String message() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	private void click(int id) {
		this.set.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backupThenRestoreAppends() throws Exception {
		click(R.id.btn_setdata_back);
		AlertDialog done = IndexTest.dialogTitled("备份完成");
		// The backup message counts the two notes and the one ledger row added in setup.
		assertEquals("已备份日记:2篇\n已备份账本:1条", String.valueOf(shadowOf(done).getMessage()));
		assertTrue(AppInfo.backupDir.endsWith("/D7Life/") && new File(AppInfo.backupDir, "d7life_backup.db").isFile());
		press(AlertDialog.BUTTON_POSITIVE);
		// Restoring appends: 2 + 2 notes and 1 + 1 ledger rows give 4 and 2.
		click(R.id.btn_setdata_reload);
		IndexTest.dialogTitled("还原完成");
		assertEquals("已还原日记:2篇\n已还原账本:1条", message());
		assertEquals(4, count("notes_content"));
		assertEquals(2, count("money"));
	}

	@Test
	public void unreadableBackupRestoresNothing() throws Exception {
		click(R.id.btn_setdata_back);
		IndexTest.dialogTitled("备份完成");
		press(AlertDialog.BUTTON_POSITIVE);
		// Overwrites the backup with text that is not a database.
		Files.write(new File(AppInfo.backupDir + AppInfo.backupName).toPath(), "损坏的备份".getBytes("UTF-8"));
		click(R.id.btn_setdata_reload);
		IndexTest.dialogTitled("还原完成");
		// Nothing is restored, the ledger failure toast shows, and the counts stay as set up.
		assertEquals("已还原日记:0篇\n已还原账本:0条", message());
		assertEquals("还原账本失败", ShadowToast.getTextOfLatestToast());
		assertEquals(2, count("notes_content"));
		assertEquals(1, count("money"));
	}

	@Test
	public void clearingAsksFirst() {
		click(R.id.btn_setdata_delnotes);
		assertEquals("确定要清空所有日记吗?", message());
		// Declining leaves all notes in place; confirming empties the table and shows a toast.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(2, count("notes_content"));
		click(R.id.btn_setdata_delnotes);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, count("notes_content"));
		assertEquals("日记已清空", ShadowToast.getTextOfLatestToast());
		click(R.id.btn_setdata_delmoney);
		assertEquals("确定要清空所有账本吗?", message());
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, count("money"));
	}

	@Test
	public void refusalsAndHelp() {
		// With no backup file, restore refuses with a toast naming the expected path.
		new File(AppInfo.backupDir + AppInfo.backupName).delete();
		click(R.id.btn_setdata_reload);
		assertEquals("没有可用数据(/sdcard/D7Life/d7life_backup.db)", ShadowToast.getTextOfLatestToast());
		// With external storage removed, both backup and restore refuse.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		for (int id : new int[] { R.id.btn_setdata_back, R.id.btn_setdata_reload }) {
			// Resetting toasts before each click keeps the first button's toast from satisfying
			// the second check.
			ShadowToast.reset();
			click(id);
			assertEquals("没有可用的附加存储设备,请检查后重试！", ShadowToast.getTextOfLatestToast());
		}
		// The title button opens the help dialog for data management.
		click(R.id.btn_title_fastf);
		assertEquals("关于数据管理", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
	}
}
