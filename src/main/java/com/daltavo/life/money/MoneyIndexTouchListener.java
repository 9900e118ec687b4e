/*
 * Passes every touch on MoneyIndex's list to the activity's shared gesture detector for swipe
 * detection. It then returns false, so the list still does its own scrolling and item clicks.
 */
package com.daltavo.life.money;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class MoneyIndexTouchListener implements OnTouchListener {

	MoneyIndexTouchListener(MoneyIndex index) {
		this.index = index;
	}

	final MoneyIndex index;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		index.gestureDetector.onTouchEvent(event);
		return false;
	}
}
