/*
 * Background check with no dialogs: only a newer version posts message 6, and otherwise nothing is
 * shown.
 */
package com.evtato.life.help;

final class SilentCheckThread extends Thread {
	final UpdateChecker updater;

	SilentCheckThread(UpdateChecker checker) {
		updater = checker;
	}

	public final void run() {
		if (updater.hasNewVersion()) {
			updater.handler.sendEmptyMessage(6);
		}
	}
}
