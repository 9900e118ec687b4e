package com.evtato.life.weather;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtato.life.R;
import com.evtato.life.model.WeatherInfo;

public final class FavListAdapter extends BaseAdapter
{

    public FavListAdapter(WeaFavList weafavlist)
    {
        favList = weafavlist;
    }

    public final int getCount()
    {
        return favList.favCities.size();
    }

    public final Object getItem(int i)
    {
        return favList.favCities.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // Inflates a new row on each call and ignores the recycled view.
        View view1 = favList.getLayoutInflater().inflate(R.layout.wea_favlist_item, null);
        TextView textview = (TextView)view1.findViewById(R.id.tv_weafavlist_item_c);
        TextView textview1 = (TextView)view1.findViewById(R.id.tv_weafavlist_item_p);
        textview.setText(((WeatherInfo)favList.favCities.get(i)).getHumidity());
        textview1.setText(((WeatherInfo)favList.favCities.get(i)).getDistrict());
        return view1;
    }

    final WeaFavList favList;
}
