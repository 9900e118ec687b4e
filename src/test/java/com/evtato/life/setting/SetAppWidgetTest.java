/*
 * Checks the widget-style settings screen: the stored style is marked on open, and each style
 * button moves the mark, saves the style in the "environment" preferences and sends the widget
 * update broadcast, after which the service's remote views use that style's layout. One clock
 * widget is created first and the widget state is "on" so that the update has a widget to redraw.
 */
package com.evtato.life.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.evtato.life.CWService;
import com.evtato.life.R;
import com.evtato.life.widget.ClockWeather;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SetAppWidgetTest {

	/**
	 * Index i is the mark for style i; assertMarked expects exactly that one visible and the rest
	 * gone.
	 */
	static final int[] MARKS = { R.id.iv_setappwidget_mark0, R.id.iv_setappwidget_mark1, R.id.iv_setappwidget_mark2, R.id.iv_setappwidget_mark3 };

	static void assertMarked(SetAppWidget a, int style) {
		for (int i = 0; i < 4; i++) {
			assertEquals(i == style ? View.VISIBLE : View.GONE, a.findViewById(MARKS[i]).getVisibility());
		}
	}

	@Test
	public void choosingAStyleMarksStoresAndRedrawsTheWidget() {
		Application app = RuntimeEnvironment.getApplication();
		SharedPreferences env = app.getSharedPreferences("environment", Context.MODE_PRIVATE);
		// commit() writes synchronously, so the activity reads style 2 at setup.
		env.edit().putInt("style", 2).putString("widgetstate", "on").commit();
		shadowOf(AppWidgetManager.getInstance(app)).createWidget(ClockWeather.class, R.layout.appwidget_cw0);
		SetAppWidget a = Robolectric.buildActivity(SetAppWidget.class).setup().get();
		assertMarked(a, 2);
		// The buttons are pressed from style 3 down to 0, so layouts[i] pairs with style 3 − i.
		int[] buttons = { R.id.btn_setappwidget_style3, R.id.btn_setappwidget_style2, R.id.btn_setappwidget_style1, R.id.btn_setappwidget_style0 };
		int[] layouts = { R.layout.appwidget_cw3, R.layout.appwidget_cw2, R.layout.appwidget_cw1, R.layout.appwidget_cw0 };
		for (int i = 0; i < 4; i++) {
			a.findViewById(buttons[i]).performClick();
			assertMarked(a, 3 - i);
			assertEquals(3 - i, env.getInt("style", -1));
			List<Intent> sent = shadowOf(app).getBroadcastIntents();
			// Only the latest broadcast is checked, because earlier clicks leave theirs in the
			// list.
			assertEquals("com.evtato.life.UPDATE_APP_WIDGET", sent.get(sent.size() - 1).getAction());
			// Idling lets the work started by the broadcast run on the main looper before
			// widgetViews is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(layouts[i], CWService.widgetViews.getLayoutId());
		}
		a.findViewById(R.id.btn_title_fastf).performClick();
		assertEquals("如何使用桌面插件", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
}
