/*
 * Runs a visible update check off the UI thread: posts 3 to show the checking dialog, then 6 or 5
 * for a new version or none, then 4 to close the dialog.
 */
package com.evtato.life.help;

final class CheckUpdateThread extends Thread {
	final UpdateChecker updater;

	CheckUpdateThread(UpdateChecker checker) {
		updater = checker;
	}

	public final void run() {
		updater.handler.sendEmptyMessage(3);

		if (updater.hasNewVersion()) {
			updater.handler.sendEmptyMessage(6);
		} else {
			updater.handler.sendEmptyMessage(5);
		}

		updater.handler.sendEmptyMessage(4);
	}
}
