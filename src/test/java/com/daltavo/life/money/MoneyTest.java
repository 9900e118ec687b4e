/*
 * Robolectric tests for the money screens: the month list and totals, month navigation, adding,
 * viewing, deleting and statistics. Rows go straight into the money table through rec, and row()
 * reads the table back, so each test checks both the UI and the stored data. sec, click, swipe,
 * text and month come from NotesTest. After dialog clicks and spinner changes, the main looper is
 * idled before assertions so that posted work has run.
 */
package com.daltavo.life.money;

import static com.evtato.life.notes.NotesTest.THIS_MONTH;
import static com.evtato.life.notes.NotesTest.THIS_YEAR;
import static com.evtato.life.notes.NotesTest.click;
import static com.evtato.life.notes.NotesTest.month;
import static com.evtato.life.notes.NotesTest.sec;
import static com.evtato.life.notes.NotesTest.swipe;
import static com.evtato.life.notes.NotesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtato.life.AppHost;
import com.evtato.life.R;
import com.evtato.life.database.DbConnection;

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
public class MoneyTest {

	@Before
	public void setUp() throws Exception {
		AppHost.installWithData();
	}

	/**
	 * io 1 shows as income and 0 as expense. sec is epoch seconds, matching the unixepoch
	 * conversion in row().
	 */
	static void rec(int io, int type, String note, String num, long sec) {
		DbConnection.execSqlWithArgs("insert into money(money_ioro,money_type,money_note,money_num,money_date) values(?,?,?,?,?)",
				new String[] { io + "", type + "", note, num, sec + "" });
	}

	static String row() {
		Cursor c = DbConnection.rawQuery("select money_ioro,money_type,money_note,money_num,strftime('%d',money_date,'unixepoch','localtime') from money");
		// The result is the row count followed by one comma-joined entry per row. For example, "1
		// 1,102,兼职,88.5,01" is one income row on day 01, and an empty table gives "0".
		String s = c.getCount() + "";
		while (c.moveToNext()) {
			s += " " + c.getString(0) + "," + c.getString(1) + "," + c.getString(2) + "," + c.getString(3) + "," + c.getString(4);
		}
		c.close();
		return s;
	}

	static ListView list(MoneyIndex a) {
		return (ListView) a.findViewById(R.id.lv_moneyindex_list);
	}

	static MoneyIndex start() {
		return Robolectric.buildActivity(MoneyIndex.class).setup().get();
	}

	static void confirm(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void monthRecordsTellIncomeFromExpenseWithTotals() {
		rec(1, 100, "", "100", sec(THIS_YEAR, THIS_MONTH, 1, 9));
		rec(0, 1, "午饭", "25.5", sec(THIS_YEAR, THIS_MONTH, 2, 12));
		MoneyIndex a = start();
		ListView l = list(a);
		assertEquals("收入：100.0￥  支出：25.5￥", text(a, R.id.tv_moneyindex_info));
		// Index 0 holds the later, day-2 expense, so the list runs newest first.
		View out = l.getAdapter().getView(0, null, l), in = l.getAdapter().getView(1, null, l);
		assertEquals("支出", text(out, R.id.tv_money_item_ioro));
		assertEquals(String.format("餐饮 (%02d月02日 12:30)", THIS_MONTH + 1), text(out, R.id.tv_money_item_title));
		assertEquals("午饭", text(out, R.id.tv_money_item_info));
		assertEquals("25.5￥", text(out, R.id.tv_money_item_money));
		assertEquals(Color.parseColor("#E30B00"), ((TextView) out.findViewById(R.id.tv_money_item_money)).getCurrentTextColor());
		assertEquals(R.drawable.money_out, shadowOf(out.findViewById(R.id.tv_money_item_ioro).getBackground()).getCreatedFromResId());
		assertEquals("收入", text(in, R.id.tv_money_item_ioro));
		assertEquals(String.format("工资 (%02d月01日 09:30)", THIS_MONTH + 1), text(in, R.id.tv_money_item_title));
		assertEquals("无备注", text(in, R.id.tv_money_item_info));
		assertEquals(Color.parseColor("#036ee7"), ((TextView) in.findViewById(R.id.tv_money_item_money)).getCurrentTextColor());
		assertEquals(R.drawable.money_in, shadowOf(in.findViewById(R.id.tv_money_item_ioro).getBackground()).getCreatedFromResId());
		// The previous month has no rows, so both totals fall to 0.0 and the empty view shows.
		click(a, R.id.tv_moneyindex_last);
		assertEquals("收入：0.0￥  支出：0.0￥", text(a, R.id.tv_moneyindex_info));
		assertEquals(View.VISIBLE, l.getEmptyView().getVisibility());
		assertTrue(((TextView) l.getEmptyView()).getText().toString().startsWith("该月没有记账"));
	}

	@Test
	public void monthsByButtonsSwipesAndPicker() {
		rec(0, 0, "", "1", sec(1999, 0, 5, 8));
		MoneyIndex a = start();
		click(a, R.id.tv_moneyindex_date);
		Dialog d = ShadowDialog.getLatestDialog();
		EditText y = (EditText) d.findViewById(R.id.et_ympicker_year);
		EditText m = (EditText) d.findViewById(R.id.et_ympicker_month);
		y.setText("2000");
		m.setText("1");
		click(d, R.id.btn_ympicker_lastmonth);
		click(d, R.id.btn_ympicker_nextmonth);
		click(d, R.id.btn_ympicker_nextmonth);
		click(d, R.id.btn_ympicker_lastmonth);
		click(d, R.id.btn_ympicker_lastyear);
		click(d, R.id.btn_ympicker_lastyear);
		click(d, R.id.btn_ympicker_nextyear);
		y.setText("");
		m.setText("0");
		m.setText("1a");
		// After mixed button presses and invalid text, OK closes the picker and the header settles
		// on 1999-01.
		click(d, R.id.btn_ympicker_ok);
		assertFalse(d.isShowing());
		assertEquals("1999年01月▼", text(a, R.id.tv_moneyindex_date));
		click(a, R.id.tv_moneyindex_last);
		assertEquals("1998年12月▼", text(a, R.id.tv_moneyindex_date));
		click(a, R.id.tv_moneyindex_next);
		// A drag from x 100 to 300 steps back one month, 1999-01 to 1998-12, and animates the
		// layout. The two drags from 300 to 100 below step forward twice, to 1999-02.
		swipe(a, 100, 300);
		assertEquals("1998年12月▼", text(a, R.id.tv_moneyindex_date));
		assertNotNull(a.findViewById(R.id.layout_moneyindex).getAnimation());
		swipe(a, 300, 100);
		swipe(a, 300, 100);
		assertEquals("1999年02月▼", text(a, R.id.tv_moneyindex_date));
		click(a, R.id.tv_moneyindex_date);
		d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.et_ympicker_year)).setText("20000000000");
		// A year of 20000000000 and a year of 1900 both give the out-of-range toast without
		// closing the picker.
		click(d, R.id.btn_ympicker_ok);
		assertEquals("超出范围", ShadowToast.getTextOfLatestToast());
		((EditText) d.findViewById(R.id.et_ympicker_year)).setText("1900");
		click(d, R.id.btn_ympicker_ok);
		assertEquals("超出范围", ShadowToast.getTextOfLatestToast());
		click(d, R.id.btn_ympicker_cancel);
		assertFalse(d.isShowing());
		click(a, R.id.btn_moneyindex_thismonth);
		assertEquals(month(THIS_YEAR, THIS_MONTH), text(a, R.id.tv_moneyindex_date));
	}

	@Test
	public void addChecksAmountAndStoresIncomeCategoryDateAndNote() {
		ActivityController<MoneyIndex> c = Robolectric.buildActivity(MoneyIndex.class).setup();
		click(c.get(), R.id.btn_title_fastf);
		MoneyAdd add = Robolectric.buildActivity(MoneyAdd.class, shadowOf(c.get()).getNextStartedActivity()).setup().get();
		Spinner sp = (Spinner) add.findViewById(R.id.sp_moneyadd_type);
		assertEquals("住房", sp.getAdapter().getItem(0));
		// Switching to income swaps the category list. Picking position 2 is then stored as type
		// 102, as row() shows below.
		click(add, R.id.rb_moneyadd_in);
		assertEquals("工资", sp.getAdapter().getItem(0));
		sp.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) add.findViewById(R.id.et_moneyadd_num)).setText("1.2.3");
		// 1.2.3 is rejected and nothing is written.
		click(add, R.id.btn_moneyadd_save);
		assertEquals("请填写正确的金额！", ShadowToast.getTextOfLatestToast());
		assertEquals("0", row());
		((EditText) add.findViewById(R.id.et_moneyadd_num)).setText("88.5");
		((EditText) add.findViewById(R.id.et_moneyadd_note)).setText("兼职");
		click(add, R.id.tv_moneyadd_date);
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		d.updateDate(THIS_YEAR, THIS_MONTH, 1);
		d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(THIS_YEAR + "年" + (THIS_MONTH + 1) + "月1日", text(add, R.id.tv_moneyadd_date));
		// Renaming the table makes the insert fail, so the save shows the failure toast and the
		// activity stays open. Renaming it back lets the same save succeed.
		DbConnection.execSql("alter table money rename to money_moved");
		click(add, R.id.btn_moneyadd_save);
		assertEquals("记帐失败", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		DbConnection.execSql("alter table money_moved rename to money");
		click(add, R.id.btn_moneyadd_save);
		assertEquals("记帐成功", ShadowToast.getTextOfLatestToast());
		assertTrue(add.isFinishing());
		assertEquals("1 1,102,兼职,88.5,01", row());
		// Pausing and resuming the index reloads its list, which now shows the new note.
		c.pause().resume();
		ListView l = list(c.get());
		assertEquals("兼职", text(l.getAdapter().getView(0, null, l), R.id.tv_money_item_info));
	}

	@Test
	public void detailShowsRecordAndDeletesAfterConfirm() {
		rec(1, 105, "年终", "300", sec(THIS_YEAR, THIS_MONTH, 1, 9));
		MoneyIndex a = start();
		list(a).performItemClick(null, 0, 0);
		MoneyContent m = Robolectric.buildActivity(MoneyContent.class, shadowOf(a).getNextStartedActivity()).setup().get();
		assertEquals("收入:300.0￥", text(m, R.id.tv_moneycontent_title));
		assertEquals("类别：其他", text(m, R.id.tv_moneycontent_type));
		assertEquals("备注：年终", text(m, R.id.tv_moneycontent_note));
		assertEquals(String.format("时间：%d年%02d月01日 09:30", THIS_YEAR, THIS_MONTH + 1), text(m, R.id.tv_moneycontent_date));
		click(m, R.id.btn_title_fastf);
		// The negative button keeps both the record and the screen, and the positive one deletes
		// the record and finishes.
		confirm(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(m.isFinishing());
		click(m, R.id.btn_title_fastf);
		confirm(AlertDialog.BUTTON_POSITIVE);
		assertEquals("0", row());
		assertTrue(m.isFinishing());
	}

	@Test
	public void longPressDeletesAfterConfirm() {
		rec(0, 13, "", "5", sec(THIS_YEAR, THIS_MONTH, 1, 9));
		ListView l = list(start());
		// Returning true means the long press is consumed; it also opens the confirm dialog.
		assertTrue(l.getOnItemLongClickListener().onItemLongClick(l, null, 0, 0));
		confirm(AlertDialog.BUTTON_POSITIVE);
		assertEquals("删除数据成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("0", row());
		assertEquals(0, l.getAdapter().getCount());
	}

	@Test
	public void statShowsTotalsAndMonthsAndOpensOne() {
		rec(1, 100, "", "100", sec(2021, 2, 5, 8));
		rec(0, 0, "", "30", sec(2021, 2, 6, 8));
		rec(0, 0, "", "50", sec(2022, 0, 5, 8));
		MoneyIndex a = start();
		click(a, R.id.btn_title_fasts);
		IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		MoneyStat s = Robolectric.buildActivity(MoneyStat.class, r.intent).setup().get();
		// Totals span all months: income 100, expenses 30 + 50 = 80, balance 20.
		assertEquals("总收入：100.0￥\n总支出：80.0￥\n结　余：20.0￥", text(s, R.id.tv_moneystat_stat));
		ListView l = (ListView) s.findViewById(R.id.lv_moneystat_list);
		View row = l.getAdapter().getView(0, null, l);
		// Months run newest first. 2022-01 has only a 50 expense, so its balance is -50.
		assertEquals("2022-01", text(row, R.id.tv_moneystat_month));
		assertEquals("结余：-50.0￥", text(row, R.id.tv_moneystat_end));
		row = l.getAdapter().getView(1, null, l);
		assertEquals("2021-03", text(row, R.id.tv_moneystat_month));
		assertEquals("收入：100￥", text(row, R.id.tv_moneystat_moneyin));
		assertEquals("支出：30￥", text(row, R.id.tv_moneystat_moneyout));
		l.performItemClick(null, 1, 1);
		assertTrue(s.isFinishing());
		// The stat screen's result is passed back by hand. The index then switches to 2021-03 and
		// lists that month's two records.
		shadowOf(a).receiveResult(r.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
		assertEquals("2021年03月▼", text(a, R.id.tv_moneyindex_date));
		assertEquals(2, list(a).getAdapter().getCount());
	}
}
