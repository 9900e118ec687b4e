/*
 * Forwards every click on its view to the stopwatch activity's start method.
 */
package com.evtato.life.stopwatch;

import android.view.View;

final class StartListener implements View.OnClickListener {
	
	final WatchIndex activity;
	
	StartListener(WatchIndex activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.start();
	}
}
