/*
 * Holds fixed database and backup locations and reads the installed package's version name and
 * code, returning "" or -1 when the package lookup fails; it also checks version-number text and
 * finds the mounted external storage root.
 */
package com.evtato.life.help;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Environment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppInfo {
	public static String databasePath = "data/data/com.evtato.life/databases/";
	public static String databaseName = "d7lifedata.db";
	/**
	 * Evaluated once when the class is initialised, so a later change in storage mount state is
	 * not reflected here.
	 */
	public static String backupDir = getExternalStorageDir() + "/D7Life/";
	public static String backupName = "d7life_backup.db";

	public static String getVersionName(Context context) {
		String versionName = "";

		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					"com.evtato.life", 0);
			versionName = info.versionName;
		} catch (NameNotFoundException e) {
			versionName = "";
		}

		return versionName;
	}

	public static int getVersionCode(Context context) {
		int versionCode = -1;

		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					"com.evtato.life", 0);
			versionCode = info.versionCode;
		} catch (NameNotFoundException e) {
			versionCode = -1;
		}

		return versionCode;
	}

	/**
	 * Accepts a whole number without leading zeros, optionally followed by one dot and digits:
	 * "1.2" and "0" match, "01" and "1.2.3" do not.
	 */
	public static boolean isVersionNumber(String versionNumber) {
		Pattern p = Pattern.compile("([1-9]+[0-9]*|0)(\\.[\\d]+)?");
		Matcher m = p.matcher(versionNumber);

		return m.matches();
	}

	public static String getExternalStorageDir() {
		String dir = null;

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			dir = Environment.getExternalStorageDirectory().toString();
		}

		return dir;
	}
}
