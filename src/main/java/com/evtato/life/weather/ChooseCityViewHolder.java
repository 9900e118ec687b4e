/*
 * Caches a picker row's two text views so ChooseCityAdapter can refill recycled rows without new
 * lookups.
 */
package com.evtato.life.weather;

import android.widget.TextView;

public final class ChooseCityViewHolder
{

    public ChooseCityViewHolder(WeaChooseCity chooseCity)
    {
        this.chooseCity = chooseCity;
    }

    public TextView provinceNameView;
    public TextView cityNameView;
    final WeaChooseCity chooseCity;
}
