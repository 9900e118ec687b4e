/*
 * Built in WeaIndex's field initializer, so it handles messages on the main thread. Message 0
 * opens a cancelable progress dialog, and message 1 shows the parsed weather and caches the raw
 * texts; other codes are ignored.
 */
package com.evtato.life.weather;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evtato.life.database.DbConnection;

 final class WeaIndexHandler extends Handler
{

    @Override
    public final void handleMessage(Message message)
    {
    	
        switch(message.what)
        {
        default:
            break;

        case 0:
            index.progressDialog = ProgressDialog.show(index, "", "\u6B63\u5728\u540C\u6B65\u5929\u6C14\u6570\u636E...", true, true);
            break;

        case 1:
            if(index.weatherData != null)
            {
                index.showWeather(index.weatherData);
                // 更新数据库 每一个城市的weanow,wea,uptime
    			try {
    				String cityId = index.cities.get(index.cityIndex).getCityId();
    				// uptime gets the current time in whole seconds, and the row is chosen by the
    				// city at cityIndex.
    				DbConnection.execSqlWithArgs(
    						"Update wea_Fav set weanow=?, wea=?,uptime="+System.currentTimeMillis()/1000+" where CITY_ID=?",
    						new String[]{index.weatherNow, index.forecast, cityId});
    				DbConnection.closeDatabase();
    			} catch (Exception e) {
    				Toast.makeText(index.getApplicationContext(), "保存天气失败",
    						Toast.LENGTH_LONG).show();
    				e.printStackTrace();
    			}
                // After the reload, cities carries the new cached texts, so swiping back later
                // shows them without a download.
                index.loadCities();
            } else
            {
                Toast.makeText(index.getApplicationContext(), "\u66F4\u65B0\u5929\u6C14\u5931\u8D25", Toast.LENGTH_LONG).show();
            }
            // The dialog is cancelled on both branches; it exists because message 0 was queued
            // ahead of this message.
            index.progressDialog.cancel();
            break;
        }
    }

    final WeaIndex index;

     WeaIndexHandler(WeaIndex weaIndex)
    {
        index = weaIndex;
    }
}
