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

    /**
     * Adds the tapped city to favourites unless its id is already stored.
     */
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        WeatherInfo isExist = null;

        new WeatherDao();
        try{
        	Cursor c = 
        		DbConnection.rawQuery("Select * from  wea_Fav where CITY_ID = '"+((WeatherInfo)city.cities.get(i)).getWind()+"'");
			if (c.moveToNext()){
				isExist = WeatherDao.readCity(c);
			}			
			c.close();
			DbConnection.closeDatabase();
        	
        if (isExist != null){
            // Toast duration 1 equals Toast.LENGTH_LONG.
            Toast.makeText(city.getApplicationContext(), "\u8BE5\u57CE\u5E02\u5DF2\u6DFB\u52A0", 1).show();
        }else{         
    	
        	WeatherInfo info =(WeatherInfo) city.cities.get(i);
        	int isDefault = 0;
			Cursor c2 = 
			DbConnection.rawQuery("Select * from wea_Fav where isDefault = 1");
			// The new city becomes default only when no row is default yet, so at most one default
			// is added here.
			if (c2.moveToNext()){
				isDefault = 0;
			}else{
				isDefault = 1;
			}			
			c2.close();
    		
        	// Field order follows the column list; getter names do not match the column meanings.
        	DbConnection.execSqlWithArgs(
    				"Insert into wea_Fav(_ID,PROVINCE_ID,PROVINCE,TOWN_ID,TOWN,CITY_ID,CITY,WEATHER_ID,isDefault) " 
    				+ " values(?,?,?,?,?,?,?,?,?)", 
    				new String[]{info.getId()+"",info.getCity(),info.getDistrict(),info.getWeather(),info.getTemperature(),
    				info.getWind(),info.getHumidity(),info.getAirQuality(),isDefault+""} );
    		
        	DbConnection.closeDatabase();
        	
    		city.finish();
        }
        }catch(Exception e){
        	e.printStackTrace();
        }
    }

    final WeaChooseCity city;

    ChooseCityItemClickListener(WeaChooseCity weachoosecity)
    {
        city = weachoosecity;
    }
}
