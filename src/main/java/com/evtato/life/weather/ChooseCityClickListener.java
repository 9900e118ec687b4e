/*
 * Passes a click on to WeaChooseCity's static searchCity, together with the activity this listener
 * was built with.
 */
package com.evtato.life.weather;

import android.view.View;

final class ChooseCityClickListener implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        WeaChooseCity.searchCity(chooseCity);
    }

    final WeaChooseCity chooseCity; 

    ChooseCityClickListener(WeaChooseCity chooseCity)
    {
        this.chooseCity = chooseCity;
    }
}
