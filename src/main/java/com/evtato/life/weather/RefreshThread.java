/*
 * Fetches one city's current conditions and forecast off the main thread and stores the texts and
 * parsed result on the WeaIndex. It then posts what = 1 so the handler updates the UI.
 */
package com.evtato.life.weather;

import android.os.Message;

import com.evtato.life.help.HttpClient;

 final class RefreshThread extends Thread
{

    @Override
    public final void run()
    {
        // 分别获取当前天气和未来几天的天气
        String weatherNowUrl = "http://www.weather.com.cn/data/sk/" + cityId + ".html";
        String forecastUrl = "http://m.weather.com.cn/data/" + cityId + ".html";
        index.weatherNow = HttpClient.get(weatherNowUrl, "").trim();
        index.forecast = HttpClient.get(forecastUrl, "").trim();
        // If either text is empty no message is sent, so the progress dialog from startRefresh
        // stays until it is cancelled.
        if(index.weatherNow != null && !index.weatherNow.equals("") && index.forecast != null && !index.forecast.equals(""))
        {
            index.loadWeatherData(index.weatherNow, index.forecast);
            Message message = new Message();
            message.what = 1;
            index.handler.sendMessage(message);
        }
    }

    private final String cityId;
    final WeaIndex index;

     RefreshThread(WeaIndex weaIndex, String cityId)
    {
        index = weaIndex;
        this.cityId = cityId;
    }
}
