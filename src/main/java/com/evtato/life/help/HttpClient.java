/*
 * Small HTTP helpers: a connectivity check plus GET and POST calls that return the response body
 * as one string. Both requests use 4-second connect and read timeouts and fixed headers, and any
 * failure is printed and yields whatever was read so far, usually the empty string, instead of an
 * exception.
 */
package com.evtato.life.help;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;

public final class HttpClient {
	/**
	 * True only when the connectivity service exists and reports an active network that is
	 * available.
	 */
	public static boolean isNetworkAvailable(Activity activity) {
		Context context = activity.getApplicationContext();
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivity == null) {
			return false;
		} else {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null) {
				if (info.isAvailable()) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Appends ?param to the URL unless param is empty; a null param throws inside the try and so
	 * returns an empty string.
	 */
	public static String get(String url, String param) {
		StringBuffer buffer = new StringBuffer();
		BufferedReader reader = null;

		try {
			if (!param.equals("")) {
				url = url + "?" + param;
			}
			URLConnection connection = new URL(url).openConnection();
			connection.setConnectTimeout(4000);
			connection.setReadTimeout(4000);
			connection.setRequestProperty("accept", "*/*");
			connection.setRequestProperty("connection", "Keep-Alive");
			connection.setRequestProperty("user-agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
			connection.connect();

			reader = new BufferedReader(new InputStreamReader(connection
					.getInputStream()));
			String line = "";
			// readLine drops line terminators, so a multi-line body comes back joined without
			// newlines.
			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return buffer.toString();
	}

	/**
	 * Sends param as the raw request body; no content-type header is set here.
	 */
	public static String post(String url, String param) {
		BufferedReader reader = null;
		PrintWriter writer = null;
		StringBuffer buffer = new StringBuffer();

		try {
			URLConnection connection = new URL(url).openConnection();
			connection.setConnectTimeout(4000);
			connection.setReadTimeout(4000);
			connection.setRequestProperty("accept", "*/*");
			connection.setRequestProperty("connection", "Keep-Alive");
			connection.setRequestProperty("user-agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
			// Output must be enabled before getOutputStream, which opens the connection and sends
			// the request.
			connection.setDoOutput(true);
			connection.setDoInput(true);

			writer = new PrintWriter(connection.getOutputStream());
			writer.print(param);
			// Flushing pushes the body out before the response is read.
			writer.flush();
			reader = new BufferedReader(new InputStreamReader(connection
					.getInputStream()));
			String line = "";
			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}

				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return buffer.toString();
	}
}
