/*
 * On click, asks the almanac screen for dialog id 0, which its onCreateDialog answers with the
 * date picker.
 */
package com.evtato.life.huangli;

import android.view.View;

final class ShowDatePickerClickListener implements View.OnClickListener {
	final HuangliIndex owner;

    ShowDatePickerClickListener(HuangliIndex hi) {
    	owner = hi;
    }

    @Override
    public final void onClick(View view) {
    	owner.showDialog(0);
    }
}
