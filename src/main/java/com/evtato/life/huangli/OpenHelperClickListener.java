package com.evtato.life.huangli;

import android.view.View;

import com.evtato.life.help.HelpDialogs;

final class OpenHelperClickListener implements View.OnClickListener {
	final HuangliIndex owner;

    OpenHelperClickListener(HuangliIndex hi) {
    	owner = hi;
    }

    @Override
    public final void onClick(View view) {
		// The title button on this screen opens the almanac tips dialog.
		new HelpDialogs(owner).showLunarTips();
    }
}
