/*
 * Forwards every click on its view to the stopwatch activity's mark method.
 */
package com.evtato.life.stopwatch;

import android.view.View;

final class MarkListener implements View.OnClickListener
{
	final WatchIndex activity;
	
	MarkListener(WatchIndex activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.mark();
	}
}
