package com.evtato.life;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver used to update the widget when the service is being started.
 */
final class CWStartReceiver extends BroadcastReceiver {
	
	/**
	 * Service object to update the widget when a broadcast (such as time tick) received.
	 */
	final CWService service;
	
	/**
	 * @param service 
	 * 		Service to update the widget.
	 */
	CWStartReceiver(final CWService service) {
		// Built in onStart only when no receiver exists yet; does the same redraw as
		// CWCreateReceiver.
		super();
		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Each registered time broadcast triggers a full widget redraw.
		service.updateWidget();
	}
}
