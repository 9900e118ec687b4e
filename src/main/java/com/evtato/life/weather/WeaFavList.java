/*
 * Shows the favourite weather cities in a grid and reloads them from WeatherDao each time the
 * screen resumes. Adding, picking and long-pressing cities are handled by separate listener
 * classes that are given this activity. Pressing back finishes the screen and, when no favourites
 * remain, first sets result code 1 with an empty city_id for the caller.
 */
package com.evtato.life.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evtato.life.R;
import com.evtato.life.database.WeatherDao;

import java.util.ArrayList;
import java.util.List;

public class WeaFavList extends Activity {
	
	private GridView cityGrid;
	
	List favCities = new ArrayList();
	
	/**
	 * If the query throws, favCities keeps its previous list; the grid adapter is rebuilt either
	 * way.
	 */
	final void loadCities() {
        try {
        	WeatherDao dao = new WeatherDao();
        	
        	favCities = dao.listFavorites(1);
		} catch (Exception e) {
			e.printStackTrace();
		}

    	cityGrid.setAdapter(new FavListAdapter(this));
	}
	
	@Override
	public boolean dispatchKeyEvent (KeyEvent event){
		boolean rtn;
		if(event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK)
    	{
			Intent intent = new Intent(this, WeaIndex.class);
			// With favourites present, back finishes the screen without setting a result.
			if(favCities == null || favCities.size() == 0)
			{
				intent.putExtra("city_id", "");
				this.setResult(1, intent);
			}
	    	this.finish();
	    	// Returning false reports the back press as not handled, and because super is not
	    	// called the default back handling does not run here.
	    	rtn = false;
    	}
		else
		{
		rtn = super.dispatchKeyEvent(event);
		}
		return rtn;
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        this.setContentView(R.layout.wea_favlist);
    	getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
    	TextView titleText = (TextView) this.findViewById(R.id.tv_title_name);
    	// The first button of the shared title layout is reused as an add button, and the second
    	// is hidden.
    	ImageButton addButton = (ImageButton) this.findViewById(R.id.btn_title_fastf);
    	ImageButton secondButton = (ImageButton) this.findViewById(R.id.btn_title_fasts);
    	addButton.setBackgroundResource(R.drawable.ic_btn_add);
    	secondButton.setVisibility(View.GONE);
    	titleText.setText("城市管理");
    	//处理添加城市
    	addButton.setOnClickListener(new FavListAddClickListener(this));

    	cityGrid = (GridView) findViewById(R.id.gv_weafavlist_cities);
    	
    	this.loadCities();
    	
    	cityGrid.setOnItemClickListener(new FavListItemClickListener(this));
        
    	cityGrid.setOnItemLongClickListener(new FavListItemLongClickListener(this));
    }

	/**
	 * onResume also runs right after onCreate, so the cities load twice on first display and load
	 * again on each return from a screen opened from here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		//重新装载数据
		this.loadCities();
	}
}
