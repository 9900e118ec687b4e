/*
 * Tests the favourite-city grid: adding cities through the city chooser and deleting them by long
 * press. add() opens a new chooser from the list's title button, searches a keyword and clicks
 * every row whose city name matches after checking its province. The chooser finishes only when a
 * city is actually added. Results are checked in the wea_Fav table through WeaIndexTest.query and
 * in the grid's item count.
 */
package com.evtato.life.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evtato.life.AppHost;
import com.evtato.life.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeaFavListTest {

	/** Searches in a new chooser opened from the list and taps the row of the city. */
	static WeaChooseCity add(WeaFavList f, String key, String city, String province) {
		f.findViewById(R.id.btn_title_fastf).performClick();
		// The chooser is built from the intent the list started, as a real launch would build it.
		WeaChooseCity c = Robolectric.buildActivity(WeaChooseCity.class, shadowOf(f).getNextStartedActivity()).setup().get();
		((EditText) c.findViewById(R.id.et_weachoosecity_tap)).setText(key);
		c.findViewById(R.id.btn_weachoosecity_search).performClick();
		ListView l = (ListView) c.findViewById(R.id.lv_weachoosecity_list);
		for (int i = 0; i < l.getCount(); i++) {
			// getView builds each row directly from the adapter, so its texts can be read and the
			// row clicked without a layout pass.
			View row = l.getAdapter().getView(i, null, l);
			if (((TextView) row.findViewById(R.id.tv_wea_choosecity_item_cityname)).getText().toString().equals(city)) {
				assertEquals(province, ((TextView) row.findViewById(R.id.tv_wea_choosecity_item_pname)).getText().toString());
				l.performItemClick(row, i, i);
			}
		}
		return c;
	}

	@Test
	public void searchAddsCitiesOnceFirstAsDefault() throws Exception {
		AppHost.installWithData();
		ActivityController<WeaFavList> fc = Robolectric.buildActivity(WeaFavList.class).setup();
		WeaFavList f = fc.get();
		// An empty keyword is refused with a toast, and the chooser stays open.
		assertFalse(add(f, "", "", "").isFinishing());
		assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
		// The keyword 京 finds 南京 in 江苏; adding a city finishes the chooser.
		assertTrue(add(f, "京", "南京", "江苏").isFinishing());
		assertTrue(add(f, "上海", "上海", "上海").isFinishing());
		// Adding 南京 again through 南 is refused with a toast, and the chooser stays open; 南京, the
		// first city added, stays the default.
		assertFalse(add(f, "南", "南京", "江苏").isFinishing());
		assertEquals("该城市已添加", ShadowToast.getTextOfLatestToast());
		assertEquals("南京", WeaIndexTest.query("select CITY from wea_Fav where isDefault=1"));
		// Pausing and resuming makes the grid show both cities from the table.
		fc.pause().resume();
		assertEquals(2, ((GridView) f.findViewById(R.id.gv_weafavlist_cities)).getCount());
	}

	@Test
	public void longPressDeletesAfterConfirm() throws Exception {
		AppHost.installWithData();
		WeaIndexTest.fav("101010100", 1, false);
		WeaIndexTest.fav("101020100", 0, false);
		GridView g = (GridView) Robolectric.buildActivity(WeaFavList.class).setup().get().findViewById(R.id.gv_weafavlist_cities);
		// Cancel first, then confirm. Each long press returns true and asks the same question, and
		// only the positive button deletes grid position 0, leaving the city of the first code.
		for (int button : new int[] { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE }) {
			assertTrue(g.getOnItemLongClickListener().onItemLongClick(g, null, 0, 0));
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("确定要删除吗?", shadowOf(d).getMessage());
			d.getButton(button).performClick();
		}
		// Lets the deletion post its update to the grid before counting.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, g.getCount());
		assertEquals("北京", WeaIndexTest.query("select group_concat(CITY) from wea_Fav"));
	}
}
