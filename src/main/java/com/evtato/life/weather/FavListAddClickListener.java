/*
 * Opens WeaChooseCity from the favorites screen so the user can search for a city to add; no
 * result is expected back.
 */
package com.evtato.life.weather;

import android.content.Intent;
import android.view.View;

final class FavListAddClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        Intent intent = new Intent(favList, WeaChooseCity.class);
        favList.startActivity(intent);
    }

    final WeaFavList favList;

    FavListAddClickListener(WeaFavList favList)
    {
        this.favList = favList;
    }
}
