/*
 * Copies the bundled asset named by AppInfo.databaseName to AppInfo.databasePath on the file
 * system. copyFromAssets opens the asset through the stored context and passes the stream to
 * writeStream. writeStream recreates the target with createFile and moves the bytes across in 4 KB
 * chunks. Errors are printed and reported as false, not thrown.
 */
package com.evtato.life.help;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetCopier {
	private Context context;

	public AssetCopier() {
		super();
	}

	public AssetCopier(Context context) {
		super();
		this.context = context;
	}

	/**
	 * 创建文件，已存在则先删除
	 */
	public static File createFile(String filePath, String fileName)
			throws IOException {
		// filePath is joined to fileName with no separator, so it must end with one, as in
		// "/data/db/" + "life.db". Deleting an existing file first means each copy starts from an
		// empty file.
		File file = new File(filePath);
		if (!file.exists()) {
			file.mkdir();
		}
		file = new File(filePath + fileName);
		if (file.exists()) {
			file.delete();
		}
		file.createNewFile();
		return file;
	}

	/**
	 * 写文件
	 */
	private static boolean writeStream(String filePath, String fileName,
			InputStream inputStream) {
		try {
			File file = createFile(filePath, fileName);
			OutputStream outputStream = new FileOutputStream(file);
			byte[] buffer = new byte[1024 * 4];
			int length;
			while ((length = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, length);
			}
			outputStream.flush();
			outputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 从assets目录读取文件并写入目标路径
	 */
	public final boolean copyFromAssets() {
		try {
			// With the no-argument constructor the context is null, so this call throws and the
			// catch returns false.
			InputStream is = context.getAssets().open(
					AppInfo.databaseName);
			// A failed write makes this method return false, as a missing asset does.
			boolean written = writeStream(AppInfo.databasePath,
					AppInfo.databaseName, is);
			is.close();
			return written;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
