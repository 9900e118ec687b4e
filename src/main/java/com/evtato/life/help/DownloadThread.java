/*
 * Downloads the update file named in the update info into a folder on external storage, reporting
 * percent progress with message 1 and completion with message 2; the dialog is dismissed whether
 * the download ends, is cancelled or fails.
 */
package com.evtato.life.help;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class DownloadThread extends Thread {
	final UpdateChecker updater;

	DownloadThread(UpdateChecker checker) {
		updater = checker;
	}

	/**
	 * Rejects names that escape dir once resolved, such as "../x.apk", by comparing canonical
	 * paths; the trailing separator keeps a sibling like D7LifeX from passing as a prefix of
	 * D7Life.
	 */
	private static File resolveInside(File dir, String name) throws IOException {
		File file = new File(dir, name);
		String base = dir.getCanonicalPath() + File.separator;
		if (!file.getCanonicalPath().startsWith(base)) {
			throw new IOException("Invalid file name: " + name);
		}
		return file;
	}

	public final void run() {
		try {
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				updater.downloadDir = Environment.getExternalStorageDirectory() + "/D7Life";
				URL url = new URL((String) updater.updateInfo.get("url"));
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.connect();
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();
				File saveDir = new File(updater.downloadDir);
				if (!saveDir.exists())
					saveDir.mkdir();
				File target;
				try {
					target = resolveInside(saveDir,
							(String) updater.updateInfo.get("filename"));
				} catch (IOException e) {
					// The stream is already open, so it is closed before the rejection propagates.
					is.close();
					throw e;
				}
				FileOutputStream fos = new FileOutputStream(target);

				byte[] buf = new byte[1024];
				int totalBytes = 0;

				do {
					int bytes = is.read(buf);
					totalBytes += bytes;
					// Percent of the reported length, e.g. 50000 of 200000 bytes gives 25.
					updater.progress = (int) (((float) totalBytes / length) * 100F);
					updater.handler.sendEmptyMessage(1);

					// End of stream sends message 2, which starts the install; a cancelled loop
					// exits without it.
					if (bytes <= 0) {
						updater.handler.sendEmptyMessage(2);
						break;
					}

					fos.write(buf, 0, bytes);
				} while (!updater.cancelled);
				fos.close();
				is.close();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		updater.downloadDialog.dismiss();
	}
}
