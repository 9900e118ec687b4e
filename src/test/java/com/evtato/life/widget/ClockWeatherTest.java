/*
 * Checks the clock-weather widget provider. Each update picks one of four layouts from the style
 * int in the environment preferences, writes 0 back when no style is stored, wires click intents
 * and starts CWService. CWService.widgetViews holds the remote views built last. Enabling and
 * disabling the widget store widgetstate as "on" or "off", and disabling also stops the service.
 */
package com.evtato.life.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import com.evtato.life.CWService;
import com.evtato.life.Load;
import com.evtato.life.R;
import com.evtato.life.weather.WeaIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockWeatherTest {

	final Application app = RuntimeEnvironment.getApplication();

	final SharedPreferences env = this.app.getSharedPreferences("environment", Context.MODE_PRIVATE);

	String clicked(View v, int id) {
		v.findViewById(id).performClick();
		// Returns the class of the activity the click started; it throws if nothing started.
		return shadowOf(this.app).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void updateTakesStyleLayoutSetsClicksAndStartsService() {
		int[] layouts = { R.layout.appwidget_cw0, R.layout.appwidget_cw1, R.layout.appwidget_cw2, R.layout.appwidget_cw3 };
		// s = -1 leaves style unset to test the default, and 0 to 3 select each layout in turn.
		for (int s = -1; s < 4; s++) {
			if (s >= 0) {
				this.env.edit().putInt("style", s).commit();
			}
			// Creating a widget runs the provider's update, which chooses its own layout whatever
			// initial layout is passed here.
			shadowOf(AppWidgetManager.getInstance(this.app)).createWidget(ClockWeather.class, R.layout.appwidget_cw0);
			assertEquals(layouts[Math.max(s, 0)], CWService.widgetViews.getLayoutId());
			assertEquals(Math.max(s, 0), this.env.getInt("style", -1));
			assertEquals(CWService.class.getName(), shadowOf(this.app).getNextStartedService().getComponent().getClassName());
		}
		// Inflates the last remote views into real views so their click intents can fire.
		View v = CWService.widgetViews.apply(this.app, new FrameLayout(this.app));
		assertEquals(Load.class.getName(), clicked(v, R.id.layout_cw_clock));
		assertEquals(WeaIndex.class.getName(), clicked(v, R.id.layout_cw_weather));
	}

	@Test
	public void enableAndDisableStoreStateAndDisableStopsService() {
		new ClockWeather().onEnabled(this.app);
		assertEquals("on", this.env.getString("widgetstate", null));
		new ClockWeather().onDisabled(this.app);
		assertEquals("off", this.env.getString("widgetstate", null));
		assertEquals(CWService.class.getName(), shadowOf(this.app).getNextStoppedService().getComponent().getClassName());
	}
}
