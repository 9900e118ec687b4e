package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the servers the app calls by fixed host name: the weather service
 * (www.weather.com.cn, m.weather.com.cn), the update server (www.updates.example) and the
 * express-query server (www.kuaidi.example). start() makes it the JVM's HTTP proxy, so the app's
 * URLs stay as written. Every answer is computed from the records held: those of
 * stubs/stubdata.txt and those the caller adds.
 */
public final class StubServer implements HttpHandler {

	/** Weather by code: code, city, temp, WD, WS, SD, time, weather, img. */
	private final Map<String, String[]> weathers = new ConcurrentHashMap<String, String[]>();

	/** Versions: versioncode, versionname, time, update, url, filename. */
	private final List<String[]> versions = new CopyOnWriteArrayList<String[]>();

	/** Waybills by "com/nu": company name, then time and context of each step. */
	private final Map<String, String[]> waybills = new ConcurrentHashMap<String, String[]>();

	/** The running server, null before start. */
	private HttpServer server;

	/**
	 * Loads stubs/stubdata.txt from the project folder (property basedir), the working directory
	 * or its parent. Lines are kind|field|...; other lines are comments.
	 */
	public StubServer() throws IOException {
		for (String dir : new String[] { System.getProperty("basedir", "."), ".", ".." }) {
			File file = new File(dir, "stubs/stubdata.txt");
			if (file.isFile()) {
				for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
					String[] f = line.split("\\|");
					if (f[0].equals("weather")) {
						addWeather(f[1], f[2], Integer.parseInt(f[3]), f[4], f[5], f[6], f[7], f[8], Integer.parseInt(f[9]));
					} else if (f[0].equals("version")) {
						addVersion(Integer.parseInt(f[1]), f[2], f[3], f[4], f[5], f[6]);
					} else if (f[0].equals("waybill")) {
						addWaybill(f[1], f[2], f[3], Arrays.copyOfRange(f, 4, f.length));
					}
				}
				return;
			}
		}
		throw new IOException("stubs/stubdata.txt not found");
	}

	/** Adds or replaces the weather of a 9-digit code; img is the weather icon code (0..31). */
	public void addWeather(String code, String city, int temp, String wd, String ws, String sd, String time, String weather, int img) {
		this.weathers.put(code, new String[] { code, city, String.valueOf(temp), wd, ws, sd, time, weather, String.valueOf(img) });
	}

	/** Adds a version; update.xml tells the one with the highest code, "#" in update is a new line. */
	public void addVersion(int code, String name, String time, String update, String url, String filename) {
		this.versions.add(new String[] { String.valueOf(code), name, time, update, url, filename });
	}

	/** Adds a waybill of company code com; steps are time, context, time, context, ... */
	public void addWaybill(String com, String nu, String company, String... steps) {
		String[] waybill = new String[steps.length + 1];
		waybill[0] = company;
		System.arraycopy(steps, 0, waybill, 1, steps.length);
		this.waybills.put(com + "/" + nu, waybill);
	}

	/** Binds a free loopback port and points http.proxyHost and http.proxyPort at it. */
	public void start() throws IOException {
		this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		this.server.createContext("/", this);
		this.server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(this.server.getAddress().getPort()));
	}

	/** Stops the server and clears the proxy properties. */
	public void stop() {
		this.server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Routes on the Host header and the path; anything unknown gets 404. */
	@Override
	public void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":.*", "");
		String path = uri.getPath();
		String name = path.substring(path.lastIndexOf('/') + 1).replace(".html", "");
		String body = null;
		byte[] bytes = null;
		if (host.equals("www.weather.com.cn") && path.startsWith("/data/sk/") && this.weathers.containsKey(name)) {
			String[] w = this.weathers.get(name);
			body = weatherinfo(Arrays.asList("city", w[1], "cityid", w[0], "temp", w[2], "WD", w[3], "WS", w[4], "SD", w[5], "time", w[6]));
		} else if (host.equals("m.weather.com.cn") && path.startsWith("/data/") && this.weathers.containsKey(name)) {
			body = forecast(this.weathers.get(name));
		} else if (host.equals("www.updates.example") && !this.versions.isEmpty()) {
			String[] v = this.versions.get(0);
			// Only the record with the highest version code is served; lower versions are never
			// answered.
			for (String[] o : this.versions) {
				v = Integer.parseInt(o[0]) > Integer.parseInt(v[0]) ? o : v;
			}
			if (path.equals("/data/update.xml")) {
				body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><info>";
				String[] tags = { "versioncode", "versionname", "time", "update", "url", "filename" };
				for (int i = 0; i < tags.length; i++) {
					body += "<" + tags[i] + ">" + v[i].replace("&", "&amp;").replace("<", "&lt;") + "</" + tags[i] + ">";
				}
				body += "</info>";
			} else if (path.equals(URI.create(v[4]).getPath())) {
				StringBuilder file = new StringBuilder();
				// Filler rather than a real package: the file name and version name repeat until
				// there are at least 8192 characters.
				while (file.length() < 8192) {
					file.append(v[5]).append(' ').append(v[1]).append('\n');
				}
				bytes = file.toString().getBytes(StandardCharsets.UTF_8);
			}
		} else if (host.equals("www.kuaidi.example") && path.equals("/query")) {
			Map<String, String> q = new LinkedHashMap<String, String>();
			for (String p : String.valueOf(uri.getQuery()).split("&")) {
				q.put(p.replaceFirst("=.*", ""), p.replaceFirst("^[^=]*=?", ""));
			}
			String[] waybill = this.waybills.get(q.get("com") + "/" + q.get("nu"));
			StringBuilder data = new StringBuilder();
			for (int i = 1; waybill != null && i + 1 < waybill.length; i += 2) {
				data.append(i == 1 ? "" : ",").append("{\"time\":").append(quote(waybill[i])).append(",\"context\":").append(quote(waybill[i + 1])).append('}');
			}
			body = "{\"status\":" + (waybill == null ? 0 : 1) + ",\"errCode\":" + (waybill == null ? 1 : 0) + ",\"message\":" + quote(waybill == null ? "查无结果" : "")
					+ ",\"mailNo\":" + quote(String.valueOf(q.get("nu"))) + ",\"expTextName\":" + quote(waybill == null ? "" : waybill[0]) + ",\"data\":[" + data + "]}";
		}
		if (body != null) {
			bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", (body.startsWith("<") ? "text/xml" : "application/json") + ";charset=utf-8");
		}
		exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		if (bytes != null) {
			out.write(bytes);
		}
		out.close();
	}

	/** The six-day forecast and life indexes of m.weather.com.cn, derived from a weather record. */
	private static String forecast(String[] w) {
		Date today = new Date();
		int t = Integer.parseInt(w[2]);
		String feel = t >= 28 ? "炎热" : t >= 18 ? "舒适" : t >= 8 ? "较冷" : "寒冷";
		String wet = w[7].contains("雨") ? "不宜" : "适宜";
		List<String> p = new ArrayList<String>(Arrays.asList("city", w[1], "cityid", w[0],
				"date_y", new SimpleDateFormat("yyyy年M月d日").format(today),
				"week", new SimpleDateFormat("EEEE", Locale.CHINA).format(today), "fchh", w[6].split(":")[0]));
		for (int i = 1; i <= 6; i++) {
			// This is a fixed pattern, not a forecast. Highs run t+2, t+1, t+3 and repeat, and
			// each low is 8 below its high. For t = 20: 22℃~14℃, 21℃~13℃, 23℃~15℃.
			int high = t + 3 - i % 3;
			p.addAll(Arrays.asList("temp" + i, high + "℃~" + (high - 8) + "℃", "weather" + i, w[7], "wind" + i, w[3] + w[4], "fl" + i, w[4]));
		}
		for (int i = 1; i <= 12; i++) {
			// Odd slots carry the record's icon; even slots are always "99".
			p.addAll(Arrays.asList("img" + i, i % 2 == 1 ? w[8] : "99", "img_title" + i, w[7]));
		}
		p.addAll(Arrays.asList("img_single", w[8], "img_title_single", w[7], "index", feel,
				"index_d", "气温" + t + "℃，天气" + feel + "，请适当增减衣物。", "index_uv", w[7].contains("晴") ? "强" : "弱",
				"index_xc", wet, "index_tr", wet, "index_co", feel.equals("舒适") ? "舒适" : "较不舒适", "index_cl", wet,
				"index_ls", wet, "index_ag", t >= 18 ? "较易发" : "不易发"));
		return weatherinfo(p);
	}

	/** {"weatherinfo":{...}} of alternating keys and values. */
	private static String weatherinfo(List<String> pairs) {
		StringBuilder sb = new StringBuilder("{\"weatherinfo\":{");
		for (int i = 0; i < pairs.size(); i += 2) {
			sb.append(i == 0 ? "" : ",").append(quote(pairs.get(i))).append(':').append(quote(pairs.get(i + 1)));
		}
		return sb.append("}}").toString();
	}

	/** A JSON string literal. */
	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
