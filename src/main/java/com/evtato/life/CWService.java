package com.evtato.life;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.evtato.life.calendar.LunarCalendar;
import com.evtato.life.database.WeatherDao;
import com.evtato.life.help.ResponseParser;
import com.evtato.life.model.CityWeather;
import com.evtato.life.model.WeatherInfo;
import com.evtato.life.widget.ClockWeather;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Service powering the clock & weather widget.
 * 
 * @see ClockWeather
 */
public class CWService extends Service {
	
	/**
	 * Android context reference.
	 */
	public static Context appContext;
	
	/**
	 * Manager object for the widget.
	 */
	public static AppWidgetManager widgetManager;
	
	/**
	 * Views object for the widget.
	 */
	public static RemoteViews widgetViews;
	
	/**
	 * Appwidget style. 0-3, 0 default.
	 */
	public static int widgetStyle = 0;

	/**
	 * Not a bound service; clients only start it, so no binder is handed out.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		// The receiver is created once and kept in a field so onDestroy can unregister the same
		// instance.
		if (this.updateReceiver == null) {
			updateReceiver = new CWCreateReceiver(this);
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_TIME_TICK);
		filter.addAction(Intent.ACTION_TIME_CHANGED);
		// Time tick and time changed are the only triggers that redraw the clock while the service
		// is alive.
		registerReceiver(updateReceiver, filter);
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		if (this.updateReceiver != null) {
			unregisterReceiver(this.updateReceiver);
		}
		// Once the service is torn down, this broadcast asks the widget to redraw, which starts the
		// service again while the widget is on.
		Intent intent = new Intent();
		intent.setAction("com.evtato.life.UPDATE_APP_WIDGET");
		sendBroadcast(intent);
		super.onDestroy();
	}
	
	/**
	 * Format of the time (digits).
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss", Locale.US);
	
	/**
	 * Format of the date - Western.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd E");
	
	/**
	 * List of city weathers.
	 */
	private List cityList = null;
	
	/**
	 * Current weather text of last update city.
	 */
	private String weatherNow = "";
	
	/**
	 * Forecast text of last update city.
	 */
	private String forecast = "";
	
	/**
	 * Weather info of last update city.
	 */
	private CityWeather currentWeather = null;

	@Override
	public void onStart(Intent intent, int startId) {
		// The receiver built in onCreate is normally already set, so this only runs if onCreate
		// did not create one.
		if (this.updateReceiver == null) {
			updateReceiver = new CWStartReceiver(this);
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_TIME_TICK);
		filter.addAction(Intent.ACTION_TIME_CHANGED);
		// This registers the same receiver a second time, on every start command.
		registerReceiver(updateReceiver, filter);
		
		// initiate necessary data
		
		switch (widgetStyle) {
		// Styles 2 and 3 use the same icon sets, and any value outside 0-3 falls back to style 0.
		case 0:
			this.weatherIcons = this.dayWeatherIcons;
			this.digitIcons = this.whiteDigitIcons;
			break;
		case 1:
			this.weatherIcons = this.dayWeatherIcons;
			this.digitIcons = this.coloredDigitIcons;
			break;
		case 2:
			this.weatherIcons = this.whiteWeatherIcons;
			this.digitIcons = this.whiteDigitIcons;
			break;
		case 3:
			this.weatherIcons = this.whiteWeatherIcons;
			this.digitIcons = this.whiteDigitIcons;
			break;
		default:
			this.weatherIcons = this.dayWeatherIcons;
			this.digitIcons = this.whiteDigitIcons;
		}
		
		// Draw right away instead of waiting up to a minute for the first time tick.
		this.updateWidget();
		super.onStart(intent, startId);
	}
	
	/**
	 * Array of resource id of views showing time (numbers).
	 */
	private int[] hourMinuteViewIds = new int[] {
		R.id.iv_cw_hour01, 
		R.id.iv_cw_hour02, 
		R.id.iv_cw_minute01, 
		R.id.iv_cw_minute02
	};

	/**
	 * Array of resource id of weather icons.
	 */
	private int[] weatherIcons;
	
	/**
	 * Default weather icons - day style.
	 */
	private int[] dayWeatherIcons = new int[] {
			R.drawable.w0, R.drawable.w1, R.drawable.w2, R.drawable.w3,
			R.drawable.w4, R.drawable.w5, R.drawable.w6, R.drawable.w7,
			R.drawable.w7, R.drawable.w9, R.drawable.w10, R.drawable.w10,
			R.drawable.w10, R.drawable.w13, R.drawable.w14, R.drawable.w15,
			R.drawable.w16, R.drawable.w17, R.drawable.w18, R.drawable.w19,
			R.drawable.w20, R.drawable.w7, R.drawable.w9, R.drawable.w9,
			R.drawable.w10, R.drawable.w10, R.drawable.w15, R.drawable.w16,
			R.drawable.w17, R.drawable.w29, R.drawable.w29, R.drawable.w29,
			R.drawable.wna
	};
	
	/**
	 * Array of resource id of clock digits.
	 */
	private int[] digitIcons;
	
	/**
	 * Default clock digits - Colored.
	 */
	private int[] coloredDigitIcons = new int[] {
		R.drawable.cw0, R.drawable.cw1, R.drawable.cw2, R.drawable.cw3,
		R.drawable.cw4, R.drawable.cw5, R.drawable.cw6, R.drawable.cw7,
		R.drawable.cw8, R.drawable.cw9
	};
	
	/**
	 * Default weather icons - white style.
	 */
	private int[] whiteWeatherIcons = new int[] {
			R.drawable.w_white_0, R.drawable.w_white_1, R.drawable.w_white_2, R.drawable.w_white_3,
			R.drawable.w_white_4, R.drawable.w_white_5, R.drawable.w_white_6, R.drawable.w_white_7,
			R.drawable.w_white_7, R.drawable.w_white_9, R.drawable.w_white_10, R.drawable.w_white_10,
			R.drawable.w_white_10, R.drawable.w_white_13, R.drawable.w_white_14, R.drawable.w_white_15,
			R.drawable.w_white_16, R.drawable.w_white_17, R.drawable.w_white_18, R.drawable.w_white_19,
			R.drawable.w_white_20, R.drawable.w_white_7, R.drawable.w_white_9, R.drawable.w_white_9,
			R.drawable.w_white_10, R.drawable.w_white_10, R.drawable.w_white_15, R.drawable.w_white_16,
			R.drawable.w_white_17, R.drawable.w_white_29, R.drawable.w_white_29, R.drawable.w_white_29,
			R.drawable.w_white_na
	};
	
	/**
	 * Default clock digits - White.
	 */
	private int[] whiteDigitIcons = new int[] {
		R.drawable.cw_white_0, R.drawable.cw_white_1, R.drawable.cw_white_2, R.drawable.cw_white_3,
		R.drawable.cw_white_4, R.drawable.cw_white_5, R.drawable.cw_white_6, R.drawable.cw_white_7,
		R.drawable.cw_white_8, R.drawable.cw_white_9
	};
	
	/**
	 * Update the widget.
	 * <br>
	 * If the widget references are not set yet, a broadcast asks the widget to set them up.
	 */
	final void updateWidget() {
		
		// The statics are filled in by the widget; until then there is nothing to draw on, so ask
		// the widget to set them and skip this round.
		if (appContext == null || widgetViews == null || widgetManager == null) {
			Intent intent = new Intent();
			intent.setAction("com.evtato.life.UPDATE_APP_WIDGET");
			sendBroadcast(intent);
			return;
		}
		
		// clock
		
		Date now = new Date();
		// "HHmmss" always gives six ASCII digits, so the first four are hour and minute, e.g.
		// 09:47:12 gives "094712" and digits 0,9,4,7.
		String hhmmss = this.timeFormat.format(now);
		for (int i = 0; i < this.hourMinuteViewIds.length; i++) {
			char c = hhmmss.charAt(i);
			// The character minus '0' is the digit value 0-9, which indexes the ten-entry digit
			// icon arrays.
			int digit = c - '0';
			widgetViews.setImageViewResource(this.hourMinuteViewIds[i], this.digitIcons[digit]);
		}
		String wDate = this.dateFormat.format(now);
		widgetViews.setTextViewText(R.id.tv_cw_wdate, wDate);
		try {
			LunarCalendar lunar = new LunarCalendar(now);
			// A failing lunar conversion must not stop the weather part or the widget push, so it
			// shows a placeholder.
			widgetViews.setTextViewText(R.id.tv_cw_cdate, lunar.getInfo(802) + lunar.getInfo(803));
		} catch (Exception e) {
			widgetViews.setTextViewText(R.id.tv_cw_cdate, "----");
			e.printStackTrace();
		}
		
		// weather
		
		try {
			WeatherDao dao = new WeatherDao();
			// Only the first favourite returned is shown.
			this.cityList = dao.listFavorites(2);
			if (this.cityList != null && this.cityList.size() > 0) {
				WeatherInfo defaultCity = (WeatherInfo) this.cityList.get(0);
				this.weatherNow = defaultCity.getWeatherNow();
				this.forecast = defaultCity.getForecast();
				if (this.weatherNow == null
						|| this.weatherNow.equals("")
						|| this.forecast == null
						|| this.forecast.equals("")) {
					this.showNoData();
					widgetViews.setTextViewText(R.id.tv_cw_city, defaultCity.getCityName());
				} else {
					ResponseParser parser = new ResponseParser();
					this.currentWeather = parser.parseWeather(this.weatherNow, this.forecast);
					if (this.currentWeather == null) {
						this.showNoData();
						widgetViews.setTextViewText(R.id.tv_cw_city, defaultCity.getCityName());
					} else {
						// The weather code indexes the icon array, so it must be 0 to length-2;
						// the last entry is kept for "no data". A bad number throws and lands in
						// the catch below.
						int wIconId = this.weatherIcons[Integer.parseInt(this.currentWeather.getWeatherCodeDay1())];
						String wDetail = this.currentWeather.getWeatherDescription();
						String wTemp = this.currentWeather.getTemperature() + "℃";
						widgetViews.setTextViewText(R.id.tv_cw_city, defaultCity.getCityName());
						widgetViews.setTextViewText(R.id.tv_cw_weather, wDetail + " " + wTemp);
						widgetViews.setImageViewResource(R.id.iv_cw_weather, wIconId);
					}
				}
			} else {
				this.showNoData();
			}
		} catch (Exception e) {
			// Any failure while reading or parsing weather leaves the N/A state but still lets the
			// clock update.
			this.showNoData();
			e.printStackTrace();
		}
		
		// Pushes to every ClockWeather instance at once, not to a single widget id.
		ComponentName cn = new ComponentName(appContext, ClockWeather.class);
		widgetManager.updateAppWidget(cn, widgetViews);
	}
	
	/**
	 * Shows N/A for city and weather when no weather data is available.
	 */
	private void showNoData() {
		widgetViews.setTextViewText(R.id.tv_cw_city, "N/A");
		widgetViews.setTextViewText(R.id.tv_cw_weather, "N/A");
		// The last entry of each weather icon array is the N/A icon.
		widgetViews.setImageViewResource(R.id.iv_cw_weather, weatherIcons[weatherIcons.length - 1]);
	}
	
	/**
	 * Broadcast receiver to update the widget.
	 */
	private BroadcastReceiver updateReceiver = null;
}
