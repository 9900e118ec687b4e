/*
 * Sends taps on the index page's entries and buttons to other screens. Index attaches one instance
 * of this listener to every entry and button, so onClick tells them apart by the tapped view's id.
 * Each matched case puts a target activity class into the same new Intent and starts it from the
 * Index activity. The offer-wall entry only opens the offers when a network is available and
 * otherwise shows a short toast. Any other id falls through the switch and does nothing.
 */
package com.evtato.life;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.evtato.life.calendar.CalMonth;
import com.evtato.life.compass.CompassIndex;
import com.evtato.life.datetrans.DTIndex;
import com.evtato.life.help.HttpClient;
import com.evtato.life.huangli.HuangliIndex;
import com.evtato.life.kuaidi.KuaidiIndex;
import com.evtato.life.light.LightIndex;
import com.daltavo.life.money.MoneyIndex;
import com.evtato.life.notes.NotesIndex;
import com.evtato.life.setting.SetAppWidget;
import com.evtato.life.setting.SetData;
import com.evtato.life.setting.SetUpdate;
import com.evtato.life.stopwatch.WatchIndex;
import com.evtato.life.weather.WeaIndex;

import net.youmi.android.appoffers.YoumiOffersManager;

/**
 * Start second-level activities.
 */
final class IndexClickListener implements View.OnClickListener {

	/**
	 * Index page to use its activity contexts.
	 */
	final Index index;
	
	/**
	 * @param index
	 * 		Index page to use its activity contexts.
	 */
	IndexClickListener(final Index index) {
		// The Index activity serves as the Context for every intent and startActivity call below.
		this.index = index;
	}
	
	@Override
	public final void onClick(View v) {
		
		// One Intent per click; each case only sets its target class, with no extras or flags.
		Intent intent = new Intent();
		
		// Dispatch depends on ids being distinct across the main layout and both pager pages,
		// because all of those views share this listener.
		switch (v.getId()) {
		
		// navigation buttons
		
		case R.id.ib_mainindex_update:
			// The three top buttons each open a settings screen.
			intent.setClass(this.index, SetUpdate.class);
			this.index.startActivity(intent);
			break;
		case R.id.ib_mainindex_style:
			intent.setClass(this.index, SetAppWidget.class);
			this.index.startActivity(intent);
			break;
		case R.id.ib_mainindex_data:
			intent.setClass(this.index, SetData.class);
			this.index.startActivity(intent);
			break;
			
		// all the entries on the pages
			
		case R.id.layout_mainindex_calendar:
			// Each entry on the pager pages maps to exactly one activity.
			intent.setClass(this.index, CalMonth.class);
			this.index.startActivity(intent);
			break;
		case R.id.layout_mainindex_weather:
			intent.setClass(this.index, WeaIndex.class);
			this.index.startActivity(intent);
			break;
		case R.id.layout_mainindex_notes:
			intent.setClass(this.index, NotesIndex.class);
			this.index.startActivity(intent);
			break;
		case R.id.layout_mainindex_money:
			intent.setClass(this.index, MoneyIndex.class);
			this.index.startActivity(intent);
			break;
		case R.id.layout_mainindex_huangli:
			intent.setClass(this.index, HuangliIndex.class);
			this.index.startActivity(intent);
			break;
		case R.id.layout_mainindex_kuaidi:
			intent.setClass(this.index, KuaidiIndex.class);
			this.index.startActivity(intent);
			break;
		case R.id.layout_mainindex_compass:
			intent.setClass(this.index, CompassIndex.class);
			this.index.startActivity(intent);
			break;
		case R.id.layout_mainindex_stopwatch:
			intent.setClass(this.index, WatchIndex.class);
			this.index.startActivity(intent);
			break;
		case R.id.layout_mainindex_light:
			intent.setClass(this.index, LightIndex.class);
			this.index.startActivity(intent);
			break;
		case R.id.layout_mainindex_datetrans:
			intent.setClass(this.index, DTIndex.class);
			this.index.startActivity(intent);
			break;
			
			// integrated operations
			
		case R.id.layout_mainindex_widget:
			// Opens the same screen as the style button, reached from the second page instead.
			intent.setClass(this.index, SetAppWidget.class);
			this.index.startActivity(intent);
			break;
		case R.id.layout_mainindex_ad:
			// With no network the offers are not shown; a short toast appears instead.
			if (HttpClient.isNetworkAvailable(this.index)) {
				// start AD offer wall
				YoumiOffersManager.showOffers(this.index, 1);
			} else {
				// The toast is built on the application context rather than on the activity
				// itself.
				Toast.makeText(this.index.getApplicationContext(),
						"没有可用的网络连接",
						Toast.LENGTH_SHORT)
					.show();
			}
			break;
			
		}
	}
}
