/*
 * Returns the tapped favorite to the activity that opened the favorites list, as result code 1
 * with the city's id under "city_id". WeaIndex.onActivityResult handles that result code.
 */
package com.evtato.life.weather;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evtato.life.model.WeatherInfo;

final class FavListItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        try{
			Intent intent = new Intent(favList, WeaIndex.class);				
			intent.putExtra("city_id", ((WeatherInfo)favList.favCities.get(position)).getCityId()); 				
			// The result has to be set before finish so that it reaches the caller.
			favList.setResult(1, intent); 
			favList.finish(); 
			
        }catch(Exception e){
        	e.printStackTrace();
        }
    }

    final WeaFavList favList;

    FavListItemClickListener(WeaFavList favList)
    {
        this.favList = favList;
    }
}
