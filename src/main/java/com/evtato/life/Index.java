package com.evtato.life;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtato.life.help.AppInfo;
import com.evtato.life.help.HelpDialogs;
import com.evtato.life.help.HttpClient;
import com.evtato.life.help.UpdateChecker;

import java.util.ArrayList;

import net.youmi.android.appoffers.YoumiOffersManager;

/**
 * Index page.
 *
 */
public class Index extends Activity {
	
	/**
	 * Layout inflater used to add views of other activities on the view pager.
	 */
	LayoutInflater inflater;
	
	/**
	 * The view pager.
	 */
	private ViewPager pager;
	
	/**
	 * Guide dot that is used to indicate current page.
	 */
	private ImageView dot;
	
	/**
	 * Array of guide dots.
	 */
	ImageView[] dots;
	
	/**
	 * Layout that contains all the guide dots.
	 */
	private ViewGroup navLayout;
	
	/**
	 * Main layout of the entire activity.
	 */
	private ViewGroup mainView;
	
	/**
	 * Entry to the calendar activity.
	 */
	private LinearLayout calendarEntry;
	
	/**
	 * Entry to the weather activity.
	 */
	private LinearLayout weatherEntry;
	
	/**
	 * Entry to the notes activity.
	 */
	private LinearLayout notesEntry;
	
	/**
	 * Entry to the money manager activity.
	 */
	private LinearLayout moneyEntry;
	
	/**
	 * Entry to the huangli activity.
	 */
	private LinearLayout huangliEntry;
	
	/**
	 * Entry to the kuaidi activity.
	 */
	private LinearLayout kuaidiEntry;
	
	/**
	 * Entry to the compass activity.
	 */
	private LinearLayout compassEntry;
	
	/**
	 * Entry to the stopwatch activity.
	 */
	private LinearLayout stopwatchEntry;
	
	/**
	 * Entry to the light & torch activity.
	 */
	private LinearLayout lightEntry;
	
	/**
	 * Entry to the date transfer activity.
	 */
	private LinearLayout dateTransEntry;
	
	/**
	 * Entry to the appwidget settings activity.
	 */
	private LinearLayout widgetEntry;
	
	/**
	 * Entry to the embedded ad offer wall.
	 */
	private LinearLayout adEntry;
	
	/**
	 * Button to check for updates.
	 */
	private ImageButton updateButton;
	
	/**
	 * Button to jump to the setting activity concerning styles (of widgets).
	 */
	private ImageButton styleButton;
	
	/**
	 * Button to navigate to the setting activity concerning data.
	 */
	private ImageButton dataButton;
	
	/**
	 * Pages on the pager.
	 */
	ArrayList pages;
	
	/**
	 * Set up layouts and click listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// window management
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		
		// layout bulk-creation
		// main
		this.inflater = this.getLayoutInflater();
		// The pages are inflated by hand because the pager holds plain views, not activities.
		this.mainView = (ViewGroup) this.inflater.inflate(R.layout.main_index, null);
		// first page
		ViewGroup page01 = (ViewGroup) this.inflater.inflate(R.layout.main_index_p1, null);
		// second page
		ViewGroup page02 = (ViewGroup) this.inflater.inflate(R.layout.main_index_p2, null);
		// entries of first page
		this.calendarEntry = (LinearLayout) page01.findViewById(R.id.layout_mainindex_calendar);
		this.weatherEntry = (LinearLayout) page01.findViewById(R.id.layout_mainindex_weather);
		this.notesEntry = (LinearLayout) page01.findViewById(R.id.layout_mainindex_notes);
		this.moneyEntry = (LinearLayout) page01.findViewById(R.id.layout_mainindex_money);
		this.huangliEntry = (LinearLayout) page01.findViewById(R.id.layout_mainindex_huangli);
		this.kuaidiEntry = (LinearLayout) page01.findViewById(R.id.layout_mainindex_kuaidi);
		this.compassEntry = (LinearLayout) page01.findViewById(R.id.layout_mainindex_compass);
		this.stopwatchEntry = (LinearLayout) page01.findViewById(R.id.layout_mainindex_stopwatch);
		// entries of second page
		this.lightEntry = (LinearLayout) page02.findViewById(R.id.layout_mainindex_light);
		this.dateTransEntry = (LinearLayout) page02.findViewById(R.id.layout_mainindex_datetrans);
		this.widgetEntry = (LinearLayout) page02.findViewById(R.id.layout_mainindex_widget);
		this.adEntry = (LinearLayout) page02.findViewById(R.id.layout_mainindex_ad);
		// buttons that navigate to certain settings
		this.updateButton = (ImageButton) this.mainView.findViewById(R.id.ib_mainindex_update);
		this.styleButton = (ImageButton) this.mainView.findViewById(R.id.ib_mainindex_style);
		this.dataButton = (ImageButton) this.mainView.findViewById(R.id.ib_mainindex_data);
		
		// page add
		this.pages = new ArrayList();
		// Page order here sets both the pager order and which dot stands for which page.
		this.pages.add(page01);
		this.pages.add(page02);
		// initiate the guide dot array
		this.dots = new ImageView[this.pages.size()];
		// guide dot layout
		this.pager = (ViewPager) this.mainView.findViewById(R.id.vp_mainindex_page);
		this.navLayout = (ViewGroup) this.mainView.findViewById(R.id.layout_mainindex_nav);
		// One dot per page; the first is green because the pager opens on page 0.
		for (int j = 0; j < this.dots.length; j++) {
			this.dot = new ImageView(this);
			// Size and padding are raw pixels, not dp, so they look different on different screen
			// densities.
			this.dot.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
			this.dot.setPadding(30, 0, 30, 0);
			if (j == 0) {
				this.dot.setBackgroundResource(R.drawable.guide_dot_green);
			} else {
				this.dot.setBackgroundResource(R.drawable.guide_dot_normal);
			}
			this.dots[j] = this.dot;
			this.navLayout.addView(this.dots[j]);
		}
		
		// The content view must be set before setFeatureInt and the title lookups below, and after
		// requestWindowFeature.
		this.setContentView(this.mainView);
		
		// pager
		this.pager.setAdapter(new IndexPagerAdapter(this));
		// The listener reads dots, so dots must be filled before any page change can fire.
		this.pager.setOnPageChangeListener(new IndexPageChangeListener(this));
		IndexClickListener clickListener = new IndexClickListener(this);
		
		// entry navigation
		this.calendarEntry.setOnClickListener(clickListener);
		this.weatherEntry.setOnClickListener(clickListener);
		this.notesEntry.setOnClickListener(clickListener);
		this.moneyEntry.setOnClickListener(clickListener);
		this.huangliEntry.setOnClickListener(clickListener);
		this.kuaidiEntry.setOnClickListener(clickListener);
		this.compassEntry.setOnClickListener(clickListener);
		this.stopwatchEntry.setOnClickListener(clickListener);
		this.lightEntry.setOnClickListener(clickListener);
		this.dateTransEntry.setOnClickListener(clickListener);
		this.widgetEntry.setOnClickListener(clickListener);
		this.adEntry.setOnClickListener(clickListener);
		this.updateButton.setOnClickListener(clickListener);
		this.styleButton.setOnClickListener(clickListener);
		this.dataButton.setOnClickListener(clickListener);
		
		// UI
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		TextView tvTitle = (TextView) this.findViewById(R.id.tv_title_name);
		ImageButton btnFastFor = (ImageButton) this.findViewById(R.id.btn_title_fastf);
		ImageButton btnFastSwitch = (ImageButton) this.findViewById(R.id.btn_title_fasts);
		btnFastFor.setBackgroundResource(R.drawable.ic_more);
		tvTitle.setText("生活管家");
		btnFastSwitch.setVisibility(View.GONE);
		btnFastFor.setOnClickListener(new IndexSettingsClickListener(this));
		
		// first open of this version shows the notice, later opens check for updates
		
		boolean isFirstOpenApp = false;
		SharedPreferences pref = this.getSharedPreferences(
				"environment",
				MODE_PRIVATE);
		// The key includes the version code, so every new version shows the notice once again.
		String firstOpenFirst = pref.getString(
				"firstopen-" + AppInfo.getVersionCode(this),
				"true");
		// Any stored value other than "false", including the default, counts as a first open.
		if (firstOpenFirst.equals("false")) {
			isFirstOpenApp = false;
		} else {
			isFirstOpenApp = true;
			new HelpDialogs(this).showNotice();
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("firstopen-" + AppInfo.getVersionCode(this), "false");
			// commit writes synchronously, so the flag is stored before the method goes on.
			editor.commit();
		}
		// The silent update check is skipped on the open that shows the notice.
		if (!isFirstOpenApp) {
			// The check needs both a network and external storage.
			if (HttpClient.isNetworkAvailable(this) && AppInfo.getExternalStorageDir() != null) {
				String autoUpdateSettings = this.getSharedPreferences(
						"environment",
						MODE_PRIVATE)
					.getString(
							"autoupdate",
							"on");
				// Any value except "off", including the default, leaves auto update on.
				if (!(autoUpdateSettings.equals("off"))) {
					UpdateChecker checker = new UpdateChecker(this);
					checker.startSilentCheck();
				}
			}
		}
		
		// Youmi offer wall
		try {
			// Failures here are only logged so the index page still opens.
			YoumiOffersManager.init(this, "YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
