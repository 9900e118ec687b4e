package net.youmi.android.appoffers;

import android.content.Context;

/**
 * Stand-in for the Youmi offer-wall ad SDK: it shows no ads and makes no network calls.
 */
public final class YoumiOffersManager {
	/**
	 * The stand-in's record: how many times showOffers was called.
	 */
	public static int showOffersCalls;

	/**
	 * Does nothing.
	 */
	public static void init(Context context, String appId, String appSecret) {
	}

	/**
	 * Counts the call in showOffersCalls; shows nothing.
	 */
	public static void showOffers(Context context, int type) {
		showOffersCalls++;
	}
}
