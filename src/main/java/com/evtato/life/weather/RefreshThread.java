package com.evtato.life.weather;

import android.os.Message;

import com.evtato.life.help.HttpClient;

 /**
  * Fetches current and multi-day weather off the UI thread and posts message 1 when both are
  * non-empty.
  */
 final class RefreshThread extends Thread
{

    @Override
    public final void run()
    {
        // 分别获取当前天气和未来几天的天气
        String url1 = (new StringBuilder("http://www.weather.com.cn/data/sk/")).append(cityId).append(".html").toString();
        String url2 = (new StringBuilder("http://m.weather.com.cn/data/")).append(cityId).append(".html").toString();
        // Writes the activity's fields from this thread; trim would throw if get returned null.
        index.weatherNow = HttpClient.get(url1, "").trim();
        index.weatherInfo = HttpClient.get(url2, "").trim();
        // If either response is empty no message is sent, so the progress dialog stays open.
        if(index.weatherNow != null && !index.weatherNow.equals("") && index.weatherInfo != null && !index.weatherInfo.equals(""))
        {
            index.loadWeatherData(index.weatherNow, index.weatherInfo);
            Message message = new Message();
            message.what = 1;
            index.handler.sendMessage(message);
        }
    }

    private final String cityId;
    final WeaIndex index;

     RefreshThread(WeaIndex weaindex, String s)
    {
        index = weaindex;
        cityId = s;
    }
}
