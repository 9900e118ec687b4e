/*
 * Adds the tapped search result to the wea_Fav table unless a row with the same CITY_ID already
 * exists, then closes the picker. A duplicate only shows a toast and leaves the picker open.
 */
package com.evtato.life.weather;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.evtato.life.database.DbConnection;
import com.evtato.life.database.WeatherDao;
import com.evtato.life.model.WeatherInfo;

final class ChooseCityItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        WeatherInfo existing = null;

        try{
        	Cursor existingCursor = 
        		DbConnection.rawQuery("Select * from  wea_Fav where CITY_ID = '"+((WeatherInfo)chooseCity.cities.get(position)).getCityId()+"'");
			// Only the first matching row is read, since any row at all means the city is already
			// stored.
			if (existingCursor.moveToNext()){
				existing = WeatherDao.readCity(existingCursor);
			}			
			existingCursor.close();
			DbConnection.closeDatabase();
        	
        if (existing != null){
            Toast.makeText(chooseCity.getApplicationContext(), "\u8BE5\u57CE\u5E02\u5DF2\u6DFB\u52A0", Toast.LENGTH_LONG).show();
        }else{         
    	
        	WeatherInfo info =(WeatherInfo) chooseCity.cities.get(position);
        	int isDefault = 0;
			Cursor defaultCursor = 
			DbConnection.rawQuery("Select * from wea_Fav where isDefault = 1");
			// The new row becomes the default only when no stored row has isDefault = 1. For
			// example, the first city added to an empty table gets 1 and later ones get 0.
			if (defaultCursor.moveToNext()){
				isDefault = 0;
			}else{
				isDefault = 1;
			}			
			defaultCursor.close();
    		
        	// Field order follows the column list.
        	DbConnection.execSqlWithArgs(
    				"Insert into wea_Fav(_ID,PROVINCE_ID,PROVINCE,TOWN_ID,TOWN,CITY_ID,CITY,WEATHER_ID,isDefault) " 
    				+ " values(?,?,?,?,?,?,?,?,?)", 
    				new String[]{info.getId()+"",info.getProvinceId(),info.getProvince(),info.getTownId(),info.getTown(),
    				info.getCityId(),info.getCityName(),info.getWeatherId(),isDefault+""} );
    		
        	DbConnection.closeDatabase();
        	
    		chooseCity.finish();
        }
        }catch(Exception e){
        	// A database failure is only logged; the picker stays open and the user is told
        	// nothing.
        	e.printStackTrace();
        }
    }

    final WeaChooseCity chooseCity;

    ChooseCityItemClickListener(WeaChooseCity chooseCity)
    {
        this.chooseCity = chooseCity;
    }
}
