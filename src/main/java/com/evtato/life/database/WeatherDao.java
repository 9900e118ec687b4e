/*
 * Reads saved cities from the wea_Fav table of the DbConnection file into WeatherInfo objects,
 * closing the cursor and then the connection after each listing.
 */
package com.evtato.life.database;

import android.database.Cursor;

import com.evtato.life.model.WeatherInfo;

import java.util.ArrayList;
import java.util.List;

public final class WeatherDao {

    /**
     * Maps one cursor row by column name; uptime is stored in seconds and multiplied by 1000, so a
     * stored 90 becomes 90000 milliseconds.
     */
    public static WeatherInfo readCity(Cursor c) {
        WeatherInfo city = new WeatherInfo();
        city.setId(c.getInt(c.getColumnIndex("_ID")));
        city.setProvinceId(c.getString(c.getColumnIndex("PROVINCE_ID")));
        city.setProvince(c.getString(c.getColumnIndex("PROVINCE")));
        city.setTownId(c.getString(c.getColumnIndex("TOWN_ID")));
        city.setTown(c.getString(c.getColumnIndex("TOWN")));
        city.setCityId(c.getString(c.getColumnIndex("CITY_ID")));
        city.setCityName(c.getString(c.getColumnIndex("CITY")));
        city.setWeatherId(c.getString(c.getColumnIndex("WEATHER_ID")));
        city.setWeatherNow(c.getString(c.getColumnIndex("weanow")));
        city.setForecast(c.getString(c.getColumnIndex("wea")));
        city.setTimestamp(c.getLong(c.getColumnIndex("uptime")) * 1000);
        city.setIsDefault(c.getInt(c.getColumnIndex("isDefault")));
        return city;
    }


    /**
     * listType 2 returns at most one row, the one with the highest isDefault value; 0 and 1 run
     * the same query, which returns every row sorted by city.
     */
    public static List listFavorites(int listType) {
        String sql = "";
        if (listType == 2) {
            sql = "Select * from  wea_Fav order by isDefault desc limit 1";
        } else if (listType == 1) {
            sql = "Select * from  wea_Fav order by city";
        } else if (listType == 0) {
            sql = "Select * from  wea_Fav order by city";
        }
        // Unlike the exec methods, rawQuery catches no exceptions, so a failing query throws to
        // the caller.
        Cursor cursor = DbConnection.rawQuery(sql);
        List list = new ArrayList();
        while (cursor.moveToNext()) {
            list.add(readCity(cursor));
        }
        cursor.close();
        DbConnection.closeDatabase();
        return list;
    }

}
