/*
 * Toggles the flashlight screen and checks the screen colour, the window brightness and, once a
 * flash is reported, the camera's flash mode and release. The switch alternates between on and
 * off; without the flash feature only the screen lights, and pausing the activity turns everything
 * off and drops the camera.
 */
package com.evtato.life.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.view.View;

import com.evtato.life.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LightIndexTest {

	/** Screen colour and window brightness; with a camera, its flash mode and release. */
	private static void assertLight(LightIndex a, int color, float brightness, Camera cam, String flash) {
		assertEquals(color, ((ColorDrawable) a.findViewById(R.id.layout_lightindex_screen).getBackground()).getColor());
		// Brightness 1 is full, and -1 is the window default that returns when the light is off.
		assertEquals(brightness, a.getWindow().getAttributes().screenBrightness, 0f);
		if (cam != null) {
			assertEquals(flash, cam.getParameters().getFlashMode());
			// The camera is released exactly when the flash mode is off.
			assertEquals(flash.equals(Camera.Parameters.FLASH_MODE_OFF), shadowOf(cam).isReleased());
		}
	}

	@Test
	public void switchTurnsScreenAndTorchOnAndOffAndLeavingTurnsThemOff() {
		ActivityController<LightIndex> c = Robolectric.buildActivity(LightIndex.class).setup();
		LightIndex a = c.get();
		View sw = a.findViewById(R.id.btn_lightindex_switch);
		sw.performClick();
		assertLight(a, Color.WHITE, 1f, null, null);
		// The flash feature is not reported yet, so no camera is opened.
		assertNull(a.camera);
		sw.performClick();
		// The second click turned the screen off before the flash feature is reported.
		shadowOf(a.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		sw.performClick();
		Camera cam = a.camera;
		assertTrue(shadowOf(cam).isPreviewing());
		assertLight(a, Color.WHITE, 1f, cam, Camera.Parameters.FLASH_MODE_TORCH);
		sw.performClick();
		assertLight(a, Color.BLACK, -1f, cam, Camera.Parameters.FLASH_MODE_OFF);
		sw.performClick();
		// The fifth click opens a new camera; keeping it lets the check after pause confirm it was
		// turned off and released.
		cam = a.camera;
		c.pause();
		assertLight(a, Color.BLACK, -1f, cam, Camera.Parameters.FLASH_MODE_OFF);
		assertNull(a.camera);
	}
}
