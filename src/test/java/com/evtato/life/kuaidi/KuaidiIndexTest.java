/*
 * Exercises the parcel-tracking screen: a company is picked in the spinner, a number is typed and
 * the query button is pressed, and then the result line and the step list are read. The query runs
 * off the main thread, so result() polls while the "querying" text remains and idles the main
 * looper so that the posted result is applied. The first two tests install the app host before
 * querying, and the third checks the refusals that come before any query.
 */
package com.evtato.life.kuaidi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtato.life.AppHost;
import com.evtato.life.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KuaidiIndexTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own freshly set-up activity.
	 */
	private final KuaidiIndex k = Robolectric.buildActivity(KuaidiIndex.class).setup().get();

	/** Picks the company by name, types the number and clicks query. */
	private void query(String company, String number) {
		Spinner sp = this.k.findViewById(R.id.sp_kuaidiindex_company);
		// Scans every entry; a name that is not found leaves the selection as it was.
		for (int i = 0; i < sp.getCount(); i++) {
			if (company.equals(sp.getItemAtPosition(i))) {
				sp.setSelection(i);
			}
		}
		((EditText) this.k.findViewById(R.id.et_kuaidiindex_number)).setText(number);
		this.k.findViewById(R.id.btn_kuaidiindex_query).performClick();
	}

	/** Waits for the query thread; returns the result text. */
	private String result() throws InterruptedException {
		TextView t = this.k.findViewById(R.id.tv_kuaidiindex_result);
		// Polls at most 200 times at 50 ms, about 10 s, and then returns whatever text is shown.
		for (int i = 0; i < 200 && t.getText().toString().equals("正在查询..."); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return t.getText().toString();
	}

	private ListAdapter steps() {
		return ((ListView) this.k.findViewById(R.id.lv_kuaidiindex_list)).getAdapter();
	}

	@Test
	public void knownWaybillListsCompanyNumberAndSteps() throws Exception {
		AppHost.install();
		query("顺丰", "123456789012");
		// A found waybill shows the company and the number, and lists three steps.
		assertEquals("顺丰 123456789012", result());
		assertEquals(3, steps().getCount());
		Map first = (Map) steps().getItem(0);
		assertEquals("2012-03-09 10:05 北京 已签收，签收人：本人", first.get("time") + " " + first.get("context"));
	}

	@Test
	public void unknownWaybillShowsServerMessage() throws Exception {
		AppHost.install();
		query("圆通", "123456789012");
		assertEquals("查无结果", result());
		assertEquals(0, steps().getCount());
	}

	@Test
	public void emptyNumberOrNoNetworkToastsAndQueriesNothing() {
		// A number made of only a space counts as empty.
		query("顺丰", " ");
		assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
		// With no active network the query is refused before it starts, so the result line stays
		// empty.
		shadowOf((ConnectivityManager) this.k.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		query("顺丰", "123456789012");
		assertEquals("没有可用的网络连接", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((TextView) this.k.findViewById(R.id.tv_kuaidiindex_result)).getText().toString());
	}
}
