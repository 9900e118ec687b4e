package com.evtato.life.weather;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class FavListItemLongClickListener
    implements android.widget.AdapterView.OnItemLongClickListener
{

    /**
     * Asks for confirmation before deleting the pressed row; its position is captured for the
     * confirm handler.
     */
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(favList);
        builder.setMessage("\u786E\u5B9A\u8981\u5220\u9664\u5417?");
        builder.setTitle("\u63D0\u793A");
        builder.setPositiveButton("\u786E\u8BA4", new DeleteConfirmListener(this, position));
        builder.setNegativeButton("\u53D6\u6D88", new DeleteCancelListener(this));
        builder.create().show();
        // Consumes the long press, so no item click follows.
        return true;
    }

    final WeaFavList favList;

    FavListItemLongClickListener(WeaFavList favList)
    {
        this.favList = favList;
    }
}
