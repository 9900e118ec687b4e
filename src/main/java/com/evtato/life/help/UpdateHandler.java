/*
 * Carries out the update flow's UI work on the handler's thread, keyed by message code: 1 updates
 * the progress bar, 2 launches the installer for the downloaded file, 3 and 4 open and close the
 * checking dialog, 5 shows the no-update toast and 6 shows the new-version dialog. Messages from
 * one thread arrive in order, so 3 has set checkDialog before 4 cancels it.
 */
package com.evtato.life.help;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evtato.life.R;

import java.io.File;
import java.util.Arrays;

final class UpdateHandler extends Handler {
	final UpdateChecker updater;

	UpdateHandler(UpdateChecker checker) {
		updater = checker;
	}

	/**
	 * Accepts the archive only when its package name matches this app and its signature array
	 * equals the installed app's; any lookup failure counts as no.
	 */
	private boolean isPackageOfThisApp(File apk) {
		try {
			PackageManager pm = updater.context.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(),
					PackageManager.GET_SIGNATURES);
			if (archive == null || !"com.evtato.life".equals(archive.packageName)) {
				return false;
			}
			if (archive.signatures != null) {
				PackageInfo installed = pm.getPackageInfo("com.evtato.life",
						PackageManager.GET_SIGNATURES);
				return Arrays.equals(archive.signatures, installed.signatures);
			}
			// An archive whose signatures can't be read is not known to be ours.
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			updater.progressBar.setProgress(updater.progress);
			break;

		case 2:
			File file = new File(updater.downloadDir,
					(String) updater.updateInfo.get("filename"));
			// The installer is started only for an existing file that passes the package and
			// signature check.
			if (file.exists() && isPackageOfThisApp(file)) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				Uri uri = Uri.parse("file://" + file);
				intent.setDataAndType(uri,
						"application/vnd.android.package-archive");
				updater.context.startActivity(intent);
			}
			break;

		case 3:
			updater.checkDialog = ProgressDialog.show(updater.context, "",
					"正在检查更新...", true);
			break;

		case 4:
			updater.checkDialog.cancel();
			break;

		case 5:
			Toast.makeText(updater.context, R.string.soft_update_no, Toast.LENGTH_LONG).show();
			break;

		case 6:
			AlertDialog.Builder builder = new AlertDialog.Builder(
					updater.context);
			builder.setTitle(R.string.soft_update_title);
			StringBuilder msgBuilder = new StringBuilder("检查到新版本：生活管家 V");
			msgBuilder.append((String) updater.updateInfo.get("versionname"));
			msgBuilder.append("\n\n发布时间：");
			msgBuilder.append((String) updater.updateInfo.get("time"));
			msgBuilder.append("\n\n");
			// The update notes use # as a line separator, which is turned into newlines for
			// display.
			msgBuilder.append(((String) updater.updateInfo.get("update"))
					.replaceAll("#", "\n"));
			msgBuilder.append("\n\n是否立即更新？");
			builder.setMessage(msgBuilder.toString());
			// Confirming opens the store or falls back to a direct download; the other button only
			// closes the dialog.
			builder.setPositiveButton(R.string.soft_update_updatebtn,
					new MarketOpenListener(updater));
			builder.setNegativeButton(R.string.soft_update_later, new DismissListener(updater));
			builder.create().show();
			break;
		}
	}
}
