/*
 * Forwards every click on its view to the stopwatch activity's reset method.
 */
package com.evtato.life.stopwatch;

import android.view.View;

final class ResetListener implements View.OnClickListener
{
	final WatchIndex activity;
	
	ResetListener(WatchIndex activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.reset();
	}
}
