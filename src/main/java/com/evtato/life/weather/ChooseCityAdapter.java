/*
 * Feeds the city-picker list from the cities list held by WeaChooseCity, showing each entry's city
 * and province names. Rows are recycled through a ChooseCityViewHolder stored as the row's tag.
 */
package com.evtato.life.weather;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtato.life.R;
import com.evtato.life.model.WeatherInfo;

public final class ChooseCityAdapter extends BaseAdapter
{

    public ChooseCityAdapter(WeaChooseCity chooseCity)
    {
        this.chooseCity = chooseCity;
    }

    public final int getCount()
    {
        return chooseCity.cities.size();
    }

    public final Object getItem(int position)
    {
        return chooseCity.cities.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    /**
     * A recycled row already carries its holder in its tag, so only a fresh row is inflated and
     * looked up. Both text views are rewritten on every call because a recycled row still shows
     * its previous entry.
     */
    public final View getView(int position, View view, ViewGroup parent)
    {
        ChooseCityViewHolder holder;
        if(view == null)
        {
            view = chooseCity.getLayoutInflater().inflate(R.layout.wea_choosecity_item, null);
            holder = new ChooseCityViewHolder(chooseCity);
            holder.cityNameView = (TextView)view.findViewById(R.id.tv_wea_choosecity_item_cityname);
            holder.provinceNameView = (TextView)view.findViewById(R.id.tv_wea_choosecity_item_pname);
            view.setTag(holder);
        } else
        {
            holder = (ChooseCityViewHolder)view.getTag();
        }
        holder.cityNameView.setText(((WeatherInfo)chooseCity.cities.get(position)).getCityName());
        holder.provinceNameView.setText(((WeatherInfo)chooseCity.cities.get(position)).getProvince());
        return view;
    }

    final WeaChooseCity chooseCity;
}
