/*
 * Backs the favorites list with WeaFavList's favCities, one row per stored city showing its city
 * and province names. The row's position doubles as the item id.
 */
package com.evtato.life.weather;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtato.life.R;
import com.evtato.life.model.WeatherInfo;

public final class FavListAdapter extends BaseAdapter
{

    public FavListAdapter(WeaFavList favList)
    {
        this.favList = favList;
    }

    public final int getCount()
    {
        return favList.favCities.size();
    }

    public final Object getItem(int position)
    {
        return favList.favCities.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        // Each call inflates a fresh row and looks up both text views, then fills them from the
        // entry at position.
        View row = favList.getLayoutInflater().inflate(R.layout.wea_favlist_item, null);
        TextView cityNameView = (TextView)row.findViewById(R.id.tv_weafavlist_item_c);
        TextView provinceNameView = (TextView)row.findViewById(R.id.tv_weafavlist_item_p);
        cityNameView.setText(((WeatherInfo)favList.favCities.get(position)).getCityName());
        provinceNameView.setText(((WeatherInfo)favList.favCities.get(position)).getProvince());
        return row;
    }

    final WeaFavList favList;
}
