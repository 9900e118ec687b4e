/*
 * Main weather screen: it keeps the favorite cities from wea_Fav in memory and shows the selected
 * one from its cached texts. The user switches cities by swiping or by picking from the favorites
 * list. loadCities fills cities, loadWeatherData parses a city's current and forecast texts into
 * weatherData, and showWeather paints weatherData onto the views. A refresh goes through
 * startRefresh, RefreshThread and WeaIndexHandler, which write the parsed result back here and
 * store it in the database. The city the user moves to is also saved as the database default.
 */
package com.evtato.life.weather;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evtato.life.R;
import com.evtato.life.database.DbConnection;
import com.evtato.life.database.WeatherDao;
import com.evtato.life.help.ResponseParser;
import com.evtato.life.model.CityWeather;
import com.evtato.life.model.WeatherInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 天气首页
 */
public class WeaIndex extends Activity implements GestureDetector.OnGestureListener {
	/**
	 * Receives every touch from dispatchTouchEvent, so horizontal flings over any child view reach
	 * onFling.
	 */
	private GestureDetector gestureDetector;

	List<WeatherInfo> cities;  // 收藏的城市天气
	/**
	 * Position in cities of the city on screen; swipes, the favorites result and loadDefaultCity
	 * all move it.
	 */
	int cityIndex = 0;

	private TextView titleText; // 标题栏
	private TextView statusText;
	private TextView publishText;

	private TextView cityText; // 收藏城市

    private TextView day2DateText; // 明天日期
	private ImageView day2Image;  //天气图标
	private TextView day2WeatherText; // 天气情况

	private TextView day3DateText; // 后天日期
	private ImageView day3Image;
	private TextView day3WeatherText;

	private TextView day4DateText;
	private ImageView day4Image;
	private TextView day4WeatherText;

	private TextView day5DateText;
	private ImageView day5Image;
	private TextView day5WeatherText;
	
	private LinearLayout layoutDay2; 
	private LinearLayout layoutDay3; 
	private LinearLayout layoutDay4; 
	private LinearLayout layoutDay5; 

	private ImageView infoImage;
	private Button zsButton; // 生活指数按钮

	ProgressDialog progressDialog; // 进度条

	/**
	 * Raw texts of the city on screen, either read from its wea_Fav row or written by
	 * RefreshThread. WeaIndexHandler saves these exact strings to the database.
	 */
	String weatherNow = ""; // 天气数据
	String forecast = "";
	
	/**
	 * Parsed result of weatherNow and forecast, or null when either is empty or fails to parse;
	 * showWeather treats null as no data.
	 */
	CityWeather weatherData =null;

	private View flingView;

	// 天气代码对应的图标
	private int[] weatherIcons = new int[] { R.drawable.w0, R.drawable.w1, R.drawable.w2,
			R.drawable.w3, R.drawable.w4, R.drawable.w5, R.drawable.w6,
			R.drawable.w7, R.drawable.w7, R.drawable.w9, R.drawable.w10,
			R.drawable.w10, R.drawable.w10, R.drawable.w13, R.drawable.w14,
			R.drawable.w15, R.drawable.w16, R.drawable.w17, R.drawable.w18,
			R.drawable.w19, R.drawable.w20, R.drawable.w7, R.drawable.w9,
			R.drawable.w9, R.drawable.w10, R.drawable.w10, R.drawable.w15,
			R.drawable.w16, R.drawable.w17, R.drawable.w29, R.drawable.w29,
			R.drawable.w29 };

	// 异步更新天气
	Handler handler = new WeaIndexHandler(this);

	
	
	/**
	 *  load default city basic info and weather now
	 */
	private void loadDefaultCity(){
		
		
		// Cities are reloaded first so that the default flag read below reflects any change made
		// in the favorites screen.
		loadCities(); // 加载收藏的城市
		
		if (cities !=null && cities.size() !=0) {
			// Falls back to the first city when no entry is the default.
			cityIndex = 0;
			for (int i=0; i<cities.size();i++){
				WeatherInfo c = cities.get(i);
				if (c.getIsDefault()==1) 
				{
					cityIndex = i;
					break;
				}
				
			}
			System.out.println("Default:"+cityIndex);
			
			// Shows the cached texts stored with the city. No network request is made here, so the
			// screen is only as recent as the last refresh.
			weatherNow = cities.get(cityIndex).getWeatherNow();
			forecast = cities.get(cityIndex).getForecast();
			loadWeatherData(weatherNow,forecast);
			showWeather(weatherData);
		}else{
			Toast.makeText(this, "请先添加一个城市", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(this, WeaFavList.class);
			// onActivityResult acts on the result code alone. Closing the list without a choice
			// calls loadDefaultCity again, which reopens the list while no city is stored.
			startActivityForResult(intent, 1);
		}
			
	}
	

	/**
	 * 更新界面
	 * 
	 * @param weather
	 *            : this can be null
	 */

	void showWeather(CityWeather weather) {
		// w1..w5 are the daytime codes of days 1..5 and night1..night4 the night codes of days
		// 1..4. w1 feeds the large icon and w2..w5 the four forecast slots.
		int hour, w1, w2, w3, w4, w5;
		int night1, night2, night3, night4;
		if (weather == null) {
			showNoData();
			// Even without data the city label is set, so the user still sees which favorite is
			// selected; cities must hold an entry at cityIndex here.
			cityText.setText(cities.get(cityIndex).getCityName() + "▼");
		} else {

			// Every field is read with Integer.parseInt, so a non-numeric hour or code throws
			// NumberFormatException out of this method.
			hour = Integer.parseInt(weather.getHour()); // 小时
			w1 = Integer.parseInt(weather.getWeatherCodeDay1()); // w1 是当日
			if (Integer.parseInt(weather.getWeatherCodeNight1()) == 99) { // 夜间为99时用日间代码
				night1 = w1;
			} else {
				night1 = Integer.parseInt(weather.getWeatherCodeNight1());
			}

			w2 = Integer.parseInt(weather.getWeatherCodeDay2()); // w2 是明天
			if (Integer.parseInt(weather.getWeatherCodeNight2()) == 99) { // 夜间为99时用日间代码
				night2 = w2;
			} else {
				night2 = Integer.parseInt(weather.getWeatherCodeNight2());
			}

			w3 = Integer.parseInt(weather.getWeatherCodeDay3()); // w3 是后天
			if (Integer.parseInt(weather.getWeatherCodeNight3()) == 99) { // 夜间为99时用日间代码
				night3 = w3;
			} else {
				night3 = Integer.parseInt(weather.getWeatherCodeNight3());
			}

			w4 = Integer.parseInt(weather.getWeatherCodeDay4()); // w4 是大后天
			if (Integer.parseInt(weather.getWeatherCodeNight4()) == 99) { // 夜间为99时用日间代码
				night4 = w4;
			} else {
				night4 = Integer.parseInt(weather.getWeatherCodeNight4());
			}
			
			// The fifth slot uses the fifth day's daytime code, replaced by night4 after dark.
			w5 = Integer.parseInt(weather.getWeatherCodeDay5());

			// Example: at hour 20 the four slots show night1..night4 instead of the daytime codes
			// of days 2..5, so slot 2 shows tonight rather than tomorrow's day. At hour 12 the
			// slots keep w2..w5.
			if (hour >= 18 || hour < 8) { // 8点到18点之外改用夜间天气代码
				w2 = night1;
				w3 = night2;
				w4 = night3;
				w5 = night4;
			}

			// Weather codes index weatherIcons directly, so a code must fall within 0..31, the
			// array's 32 slots, or ArrayIndexOutOfBoundsException is thrown.
			int day2 = weatherIcons[w2];
			int day3 = weatherIcons[w3];
			int day4 = weatherIcons[w4];
			int day5 = weatherIcons[w5];
			
			// Turns the published date and time into a form Date.parse accepts: a date Y年M月D日 with
			// time hh:mm becomes Y/M/D hh:mm.
			String dateStr = weather.getDate().replaceAll("年", "/")
					.replaceAll("月", "/").replaceAll("日", " ")
					+ weather.getTime();
			long timeMillis = Date.parse(dateStr);
			
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(timeMillis);
			
			// Pattern E formats a short weekday name in the default locale.
			SimpleDateFormat sf = new SimpleDateFormat("E");
			
			// The calendar moves forward one day before each slot, so slots 2..5 show the weekdays
			// one to four days after the publish date.
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			
			day2DateText.setText(sf.format(calendar.getTime()));
			day2Image.setImageResource(day2);
			// Temperature text such as 20℃~12℃ is shown as 20/12℃.
			day2WeatherText.setText(weather.getDay2Temperature().replaceAll(
					"℃~", "/"));

			calendar.add(Calendar.DAY_OF_MONTH, 1);
			
			day3DateText.setText(sf.format(calendar.getTime()));
			day3Image.setImageResource(day3);
			day3WeatherText.setText(weather.getDay3Temperature().replaceAll(
					"℃~", "/"));

			calendar.add(Calendar.DAY_OF_MONTH, 1);
			
			day4DateText.setText(sf.format(calendar.getTime()));
			day4Image.setImageResource(day4);
			day4WeatherText.setText(weather.getDay4Temperature().replaceAll(
					"℃~", "/"));
			
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			day5DateText.setText(sf.format(calendar.getTime()));
			day5Image.setImageResource(day5);
			day5WeatherText.setText(weather.getDay5Temperature().replaceAll(
					"℃~", "/"));

			// ------------------------------------------------------------------
			infoImage.setImageResource(weatherIcons[w1]);

			String cityName = weather.getCityName();
			String temperature = weather.getTemperature() + "℃";
			// Description and wind are joined with no separator between them.
			String weatherAndWind = weather.getWeatherDescription() + weather.getWind();

			titleText.setText(cityName + " " + temperature);
			statusText.setText(weatherAndWind + "\n" + weather.getCurrentWind()
					+ "\n湿度:" + weather.getHumidity());

			String publishDateStr = dateStr;

			// 夜间且发布时间早于8点时，发布日期显示为次日
			if ((hour >= 18 || hour < 8)
					&& Integer.parseInt(weather.getTime().split(":")[0]) < 8) {
				// This reset is needed because the calendar now sits four days past the publish
				// time.
				calendar.setTimeInMillis(timeMillis);
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				publishDateStr = df.format(calendar.getTime()) + " "
						+ weather.getTime();
			}

			publishText.setText("中央气象台  " + publishDateStr + " 发布");

			cityText.setText(cities.get(cityIndex).getCityName() + "▼");

			
		}
		
	}

	// 显示进度框并启动刷新天气的线程
	static void startRefresh(WeaIndex index, String cityId) {
		Message msg = new Message();
		msg.what = 0;
		// Message 0 is queued before the thread starts, so the handler opens the progress dialog
		// before the thread's message 1 can cancel it.
		index.handler.sendMessage(msg);
		new RefreshThread(index, cityId).start();
	}

	/**
	 * 加载天气数据
	 */

	final void loadWeatherData(String weatherNow, String forecast) {
		// Empty or null text, or text that fails to parse, clears weatherData.
		if (weatherNow !=null && !weatherNow.equals("") && forecast!=null && !forecast.equals("")){
			try {
					// A new parser is made for each call. On any parse exception weatherData is
					// cleared rather than left holding the previous city's data.
					ResponseParser parser = new ResponseParser();
					weatherData = parser.parseWeather(weatherNow, forecast);
					
			} catch (Exception e) {
				e.printStackTrace();
				weatherData = null;
			}
		}else
			weatherData = null;
	}

	// 更新默认的城市到数据库
	private static boolean saveDefaultCity(String cityID) {
		boolean success = false;
		try {

			String stmt = "Update wea_Fav set isDefault=1 where CITY_ID=?";
			// 首先把原来的默认设置为否
			DbConnection.execSql("Update wea_Fav set isDefault=0");
			// Clearing every flag first leaves only rows of this city flagged. An id with no row
			// leaves no default, and loadDefaultCity then falls back to the first city.
			DbConnection.execSqlWithArgs(stmt, new String[]{cityID});
			DbConnection.closeDatabase();
			// success becomes true only when both statements and the close have finished without
			// an exception.
			success = true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return success;
	}

	/**
	 * 加载数据库中的城市
	 */
	final void loadCities() {

		try {
			// On failure cities keeps its previous list, which is still null if no load has
			// succeeded yet.
			cities =WeatherDao.listFavorites(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	// 没有数据时的界面，显示"N/A"
	private void showNoData() {
		// The title, status and publish text, the four slots and the large icon all fall back to
		// N/A; the city label is left to the caller.
		titleText.setText("N/A");
		statusText.setText("N/A");
		publishText.setText("N/A");

		day2DateText.setText("N/A");
		day2Image.setImageResource(R.drawable.wna);
		day2WeatherText.setText("N/A");

		day3DateText.setText("N/A");
		day3Image.setImageResource(R.drawable.wna);
		day3WeatherText.setText("N/A");

		day4DateText.setText("N/A");
		day4Image.setImageResource(R.drawable.wna);
		day4WeatherText.setText("N/A");

		day5DateText.setText("N/A");
		day5Image.setImageResource(R.drawable.wna);
		day5WeatherText.setText("N/A");

		infoImage.setImageResource(R.drawable.wna);
	}

	// 对触屏事件的分发处理，将触屏事件传递给手势事件的处理对象
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector sees each event before any child handles it, so a fling counts even when it
		// starts on a clickable day layout.
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 处理收藏城市列表返回的结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result code 1 comes from a tap in the favorites list. Every other code, including a list
		// closed with back, reloads the default city.
		switch (resultCode) {
		case 1:
			// 得到新Activity 关闭后返回的数据
			String cityID = data.getExtras().getString("city_id");
			// An empty id closes this screen outright.
			if (cityID.equals("")) {
				finish();
				break;
			}
			// Saving before reloading makes the reloaded list carry the new default flag.
			saveDefaultCity(cityID); // 保存更新默认的城市
			loadCities(); // 从数据库更新cities

			// 更新cityIndex 为默认城市的索引
			for (int i=0; i<cities.size();i++){
				// If no row matches cityID, cityIndex keeps its previous value.
				WeatherInfo c =cities.get(i);
				if (cityID.equals(c.getCityId())){
					cityIndex = i;
					break;
				}
			}
			
			if (cities.get(cityIndex)==null){
				showNoData();
				break;
			}
			
			// 重新取天气数据
			weatherNow = cities.get(cityIndex).getWeatherNow();
			forecast = cities.get(cityIndex).getForecast();
			loadWeatherData(weatherNow,forecast);
			showWeather(weatherData);

			break;

			default:
				loadDefaultCity(); //重新加载默认城市天气
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView and set with
		// setFeatureInt after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.wea_index);

		// 自定义标题栏
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		TextView titleName = ((TextView) findViewById(R.id.tv_title_name));
		ImageButton btnRefresh = ((ImageButton) findViewById(R.id.btn_title_fastf));
		ImageButton btnCity = ((ImageButton) findViewById(R.id.btn_title_fasts));

		btnRefresh.setBackgroundResource(R.drawable.ic_refresh);
		btnCity.setBackgroundResource(R.drawable.ic_city);

		titleName.setText("天气"); // 自定义标题栏

		btnRefresh.setOnClickListener(new RefreshClickListener(this));
		btnCity.setOnClickListener(new FavListClickListener(this));
		
		
		layoutDay2 = ((LinearLayout) findViewById(R.id.layout_weaindex_2));
		layoutDay3 = ((LinearLayout) findViewById(R.id.layout_weaindex_3));
		layoutDay4 = ((LinearLayout) findViewById(R.id.layout_weaindex_4));
		layoutDay5 = ((LinearLayout) findViewById(R.id.layout_weaindex_5));


		// Plays the slide-in animation when a swipe changes the city.
		flingView = findViewById(R.id.ll_weaindex_fling);

		titleText = ((TextView) findViewById(R.id.tv_weaindex_weatitle));
		statusText = ((TextView) findViewById(R.id.tv_weaindex_stat));
		publishText = ((TextView) findViewById(R.id.tv_weaindex_pub));
		cityText = ((TextView) findViewById(R.id.tv_weaindex_city));

		day2DateText = ((TextView) findViewById(R.id.tv_weaindex_w2_date));
		day2Image = ((ImageView) findViewById(R.id.iv_weaindex_w2_img));
		day2WeatherText = ((TextView) findViewById(R.id.tv_weaindex_w2_wea));

		day3DateText = ((TextView) findViewById(R.id.tv_weaindex_w3_date));
		day3Image = ((ImageView) findViewById(R.id.iv_weaindex_w3_img));
		day3WeatherText = ((TextView) findViewById(R.id.tv_weaindex_w3_wea));

		day4DateText = ((TextView) findViewById(R.id.tv_weaindex_w4_date));
		day4Image = ((ImageView) findViewById(R.id.iv_weaindex_w4_img));
		day4WeatherText = ((TextView) findViewById(R.id.tv_weaindex_w4_wea));

		day5DateText = ((TextView) findViewById(R.id.tv_weaindex_w5_date));
		day5Image = ((ImageView) findViewById(R.id.iv_weaindex_w5_img));
		day5WeatherText = ((TextView) findViewById(R.id.tv_weaindex_w5_wea));

		
		infoImage = ((ImageView) findViewById(R.id.iv_weaindex_info_img));

		zsButton = ((Button) findViewById(R.id.btn_weaindex_zsshow));

		
		// Set the touch event listener for the entire view
		gestureDetector = new GestureDetector(this);
		
		
		cityText.setOnClickListener(new FavListMenuClickListener(this));

		zsButton.setOnClickListener(new LifeIndexClickListener(this));
		layoutDay2.setOnClickListener(new TomorrowForecastClickListener(this));

		layoutDay3.setOnClickListener(new ThirdDayForecastClickListener(this));

		layoutDay4.setOnClickListener(new FourthDayForecastClickListener(this));

		layoutDay5.setOnClickListener(new FifthDayForecastClickListener(this));

		
		// Runs last because showWeather and showNoData write to the views looked up above.
		loadDefaultCity();

		

	}



	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Only horizontal distance counts, and velocity is ignored. A right-to-left move of more
		// than 120 pixels goes to the next city, and a left-to-right move of more than 120 pixels
		// goes to the previous one.
		final int FLING_MIN_DISTANCE = 120;
		if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE) { // Fling left
			// At the last city the index is clamped and nothing changes on screen, but the fling
			// still counts as handled.
			if (cityIndex < cities.size() - 1) {
				cityIndex++;
				flingView.setAnimation(AnimationUtils.loadAnimation(this,
						R.anim.push_left_in));

				weatherNow = cities.get(cityIndex).getWeatherNow();
				forecast = cities.get(cityIndex).getForecast();
				loadWeatherData(weatherNow, forecast);
				
				showWeather(weatherData);

				// The city swiped to becomes the stored default, so the next launch opens on it.
				saveDefaultCity(cities.get(cityIndex).getCityId());
			} else
				cityIndex = cities.size() - 1;
			return true;
		} else if (e1.getX() - e2.getX() < -FLING_MIN_DISTANCE) { // Fling right
			if (cityIndex > 0) {
				cityIndex--;
				flingView.setAnimation(AnimationUtils.loadAnimation(this,
						R.anim.push_right_in));

				weatherNow = cities.get(cityIndex).getWeatherNow();
				forecast = cities.get(cityIndex).getForecast();
				loadWeatherData(weatherNow, forecast);
				showWeather(weatherData);

				saveDefaultCity(cities.get(cityIndex).getCityId());
			} else
				cityIndex = 0;
			return true;
		}
		// Shorter or vertical flings are left unhandled.
		return false;
	}

	
	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	// 对屏幕触摸事件进行处理
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	
}
