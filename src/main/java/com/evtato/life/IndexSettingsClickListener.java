package com.evtato.life;

import android.content.Intent;
import android.view.View;

import com.evtato.life.setting.SetIndex;

/**
 * Starts auxiliary settings.
 */
final class IndexSettingsClickListener implements View.OnClickListener {
	
	/**
	 * Index page to use its activity contexts.
	 */
	final Index index;
	
	/**
	 * @param index
	 * 		Index page to use its activity contexts.
	 */
	IndexSettingsClickListener(final Index index) {
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		// The index activity is the context, so the settings page goes on its task.
		Intent intent = new Intent(this.index, SetIndex.class);
		this.index.startActivity(intent);
	}
}
