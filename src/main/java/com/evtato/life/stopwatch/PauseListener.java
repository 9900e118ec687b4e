/*
 * Forwards every click on its view to the stopwatch activity's pause method.
 */
package com.evtato.life.stopwatch;

import android.view.View;

final class PauseListener implements View.OnClickListener
{
	final WatchIndex activity;
	
	PauseListener(WatchIndex activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.pause();
	}
}
