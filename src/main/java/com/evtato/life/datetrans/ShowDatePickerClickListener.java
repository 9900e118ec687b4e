/*
 * On click, asks the date screen for dialog id 0, which its onCreateDialog answers with the date
 * picker.
 */
package com.evtato.life.datetrans;

import android.view.View;

final class ShowDatePickerClickListener implements View.OnClickListener {
	final DTIndex owner;

    ShowDatePickerClickListener(DTIndex owner) {
    	this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
    	owner.showDialog(0);
    }
}
