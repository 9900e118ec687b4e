package com.evtato.life;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver used to update the widget when the service is being created.
 */
final class CWCreateReceiver extends BroadcastReceiver {
	
	/**
	 * Service object to update the widget when a broadcast (such as time tick) received.
	 */
	final CWService service;
	
	/**
	 * @param service 
	 * 		Service to update the widget.
	 */
	CWCreateReceiver(final CWService service) {
		// Built in onCreate; every time tick or time change makes the service redraw the widget.
		super();
		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Runs on the main thread; updateWidget does its database work there too.
		service.updateWidget();
	}
}
