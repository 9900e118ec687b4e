/*
 * Drives the compass screen under Robolectric: a shadow sensor manager injects orientation
 * readings, the main looper is advanced so the screen's periodic refresh runs, and the direction
 * letters, digit images and degree sign are compared by drawable resource id. An orientation
 * sensor must be registered before the activity is set up for it to subscribe, and the listener is
 * checked on the same manager across pause and resume.
 */
package com.evtato.life.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evtato.life.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassIndexTest {

	/**
	 * Shadow of the application's sensor manager; adding sensors, reading listeners and injecting
	 * events all go through it.
	 */
	private final ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));

	/** Sends a heading, lets the refresh task run 2 s, checks the images shown. */
	private void heading(CompassIndex a, float deg, Sensor s, int... images) {
		// A null sensor sends no event, so only the refresh and the image checks run.
		if (s != null) {
			this.sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setValues(new float[] { deg, 0, 0 }).build());
		}
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		ViewGroup dir = a.findViewById(R.id.layout_direction);
		ViewGroup ang = a.findViewById(R.id.layout_angle);
		// Expected images list the direction group first and then the angle group, so the index is
		// split at the direction child count.
		assertEquals(images.length, dir.getChildCount() + ang.getChildCount());
		for (int i = 0; i < images.length; i++) {
			ViewGroup g = i < dir.getChildCount() ? dir : ang;
			ImageView v = (ImageView) g.getChildAt(g == dir ? i : i - dir.getChildCount());
			assertEquals(images[i], shadowOf(v.getDrawable()).getCreatedFromResId());
		}
		// The dial turns opposite to the heading: 90 gives (720 − 90) % 360 = 270, 5 gives 355 and
		// 0 gives 0, within 1 degree.
		assertEquals((720 - deg) % 360, a.currentAngle, 1f);
	}

	@Test
	public void dialFollowsHeadingAndListenerFollowsResume() {
		Sensor s = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		this.sensors.addSensor(s);
		// The sensor is added before setup so that the activity finds it and registers its
		// listener.
		ActivityController<CompassIndex> c = Robolectric.buildActivity(CompassIndex.class).setup();
		SensorEventListener l = this.sensors.getListeners().get(0);
		assertTrue(this.sensors.hasListener(l, s));
		// 90 shows E and "90°", 225 shows S, W and "225°", and 5 shows N with a single digit and
		// no leading zeros.
		heading(c.get(), 90, s, R.drawable.e, R.drawable.number_9, R.drawable.number_0, R.drawable.degree);
		heading(c.get(), 225, s, R.drawable.s, R.drawable.w, R.drawable.number_2, R.drawable.number_2, R.drawable.number_5, R.drawable.degree);
		heading(c.get(), 5, s, R.drawable.n, R.drawable.number_5, R.drawable.degree);
		// Pausing removes the listener entirely, and resuming registers the same object again for
		// the sensor.
		c.pause();
		assertFalse(this.sensors.hasListener(l));
		c.resume();
		assertTrue(this.sensors.hasListener(l, s));
	}

	@Test
	public void withoutSensorShowsNorthZero() {
		CompassIndex a = Robolectric.buildActivity(CompassIndex.class).setup().get();
		// With no orientation sensor no listener is registered, and the screen still shows N and
		// "0°".
		assertTrue(this.sensors.getListeners().isEmpty());
		heading(a, 0, null, R.drawable.n, R.drawable.number_0, R.drawable.degree);
	}
}
