/*
 * Lets the user search a city table by a typed keyword and shows the matches in a list. The search
 * button's listener and the list's item listener are separate classes that are given this
 * activity. searchCity reads the input and writes its results through the activity's
 * package-visible fields.
 */
package com.evtato.life.weather;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.evtato.life.R;
import com.evtato.life.database.DbConnection;
import com.evtato.life.database.WeatherDao;

import java.util.ArrayList;
import java.util.List;

public class WeaChooseCity extends Activity {
	
	EditText cityInput;
	
	private Button searchButton;
	
	ListView cityList;
	
	List cities = new ArrayList();
	
	static void searchCity(WeaChooseCity activity) {
		String keyword = activity.cityInput.getText().toString();
		// An empty keyword shows a toast and leaves the current list unchanged.
		if (keyword.equals("")) {
			Toast.makeText(activity, "不能为空", Toast.LENGTH_LONG).show();
		} else {
			// escape quotes so the keyword stays inside the SQL string literal
			String escaped = keyword.replace("'", "''");
			// The keyword is matched as a substring of either TOWN or CITY, so a quote in O'Brien
			// is sent as O''Brien.
			try {
				// Extra constant columns fill fields that readCity expects but wea_City does not
				// store.
				Cursor cursor = DbConnection.rawQuery("select *,'' as weanow,'' as wea,0 as uptime,0 as isDefault from wea_City where TOWN like '%"
						+ escaped + "%' or CITY like '%" + escaped + "%'");
				// Rows are collected into a new list and assigned only after the loop finishes, so
				// a failed query leaves the old results in place.
				List list = new ArrayList();
				while (cursor.moveToNext()) {
					list.add(WeatherDao.readCity(cursor));
				}
				cursor.close();
				DbConnection.closeDatabase();
				activity.cities = list;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			if (activity.cities != null) {
				// A fresh adapter is set on each search so the list shows the new cities.
				activity.cityList.setAdapter(new ChooseCityAdapter(activity));
			}
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wea_choosecity);
        this.setTitle("选择城市");
        
        cityInput = (EditText) findViewById(R.id.et_weachoosecity_tap);
        searchButton = (Button) findViewById(R.id.btn_weachoosecity_search);
        cityList = (ListView) findViewById(R.id.lv_weachoosecity_list);
        
        //绑定搜索城市监听器
        searchButton.setOnClickListener(new ChooseCityClickListener(this));
        
        cityList.setOnItemClickListener(new ChooseCityItemClickListener(this));
    }
}
