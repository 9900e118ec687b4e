/*
 * Handles the positive button of the delete dialog: it removes the long-pressed favorite from
 * wea_Fav by its CITY_ID, then reloads the list.
 */
package com.evtato.life.weather;

import android.content.DialogInterface;

import com.evtato.life.database.DbConnection;
import com.evtato.life.model.WeatherInfo;

final class DeleteConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        try{
			DbConnection.execSqlWithArgs("Delete from wea_Fav where CITY_ID=?",
					new String[]{((WeatherInfo)parent.favList.favCities.get(position)).getCityId()});
			DbConnection.closeDatabase();
			parent.favList.loadCities();
        }catch(Exception e){
        	e.printStackTrace();
        }
        // Dismissal runs after the try block, so the dialog closes even when the delete fails.
        dialog.dismiss();
    }
    /**
     * Index into favCities, captured at long-press time.
     */
    private final int position;
    final FavListItemLongClickListener parent;

    DeleteConfirmListener(FavListItemLongClickListener parent, int position)
    {
        this.parent = parent;
        this.position = position;
    }
}
