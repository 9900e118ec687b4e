/*
 * Handles the negative button of the delete dialog by only dismissing it, so the favorite row
 * stays untouched.
 */
package com.evtato.life.weather;

import android.content.DialogInterface;

final class DeleteCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    final FavListItemLongClickListener parent;

    DeleteCancelListener(FavListItemLongClickListener parent)
    {
        this.parent = parent;
    }
}
