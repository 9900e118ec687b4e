/*
 * Checks that the update checker's handler starts no installer for a downloaded package whose
 * archive info carries no signatures. The checker's download directory and update info are pointed
 * at the build's resource package, and the handler is then driven on the main looper.
 */
package com.evtato.life.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.evtato.life.setting.SetUpdate;

import java.io.File;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateHandlerTest {

	@Test
	public void downloadedPackageWithoutSignaturesIsNotInstalled() throws Exception {
		SetUpdate set = Robolectric.buildActivity(SetUpdate.class).setup().get();
		UpdateChecker updater = new UpdateChecker(set);
		// The build's resource package (target/resources.ap_): this app's manifest, and no
		// signature that the archive parser returns.
		File apk = new File("resources.ap_").getAbsoluteFile();
		PackageInfo archive = set.getPackageManager().getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
		// Confirms the premise: the archive parses as this app's package, but its signatures array
		// is null.
		assertEquals("com.evtato.life null", archive.packageName + " " + archive.signatures);
		// downloadDir and the "filename" entry together name the file the handler works on.
		updater.downloadDir = apk.getParent();
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("filename", apk.getName());
		updater.updateInfo = info;
		// Message code 2 is delivered to the handler once the main looper idles, and it handles
		// the file named above.
		updater.handler.sendEmptyMessage(2);
		shadowOf(Looper.getMainLooper()).idle();
		// No started activity means no install intent was sent.
		assertNull(shadowOf(set).getNextStartedActivity());
	}
}
