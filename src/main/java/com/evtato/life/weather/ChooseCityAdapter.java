package com.evtato.life.weather;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtato.life.R;
import com.evtato.life.model.WeatherInfo;

/**
 * Lists the activity's cities; the list is read on every call, so changes show after
 * notifyDataSetChanged.
 */
public final class ChooseCityAdapter extends BaseAdapter
{

    public ChooseCityAdapter(WeaChooseCity weachoosecity)
    {
        city = weachoosecity;
    }

    public final int getCount()
    {
        return city.cities.size();
    }

    public final Object getItem(int i)
    {
        return city.cities.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    /**
     * Recycles row views: a new row is inflated only when none is given, and its holder is kept in
     * the tag.
     */
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ChooseCityViewHolder holder;
        if(view == null)
        {
            view = city.getLayoutInflater().inflate(R.layout.wea_choosecity_item, null);
            holder = new ChooseCityViewHolder(city);
            holder.cityNameView = (TextView)view.findViewById(R.id.tv_wea_choosecity_item_cityname);
            holder.provinceNameView = (TextView)view.findViewById(R.id.tv_wea_choosecity_item_pname);
            view.setTag(holder);
        } else
        {
            holder = (ChooseCityViewHolder)view.getTag();
        }
        // getHumidity holds the city name and getDistrict the province.
        holder.cityNameView.setText(((WeatherInfo)city.cities.get(i)).getHumidity());
        holder.provinceNameView.setText(((WeatherInfo)city.cities.get(i)).getDistrict());
        return view;
    }

    final WeaChooseCity city;
}
