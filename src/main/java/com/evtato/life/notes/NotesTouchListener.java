/*
 * Passes each touch on the notes screen to its gesture detector and returns false, so the view
 * still handles the touch as usual.
 */
package com.evtato.life.notes;

import android.view.MotionEvent;
import android.view.View;

final class NotesTouchListener implements View.OnTouchListener {
	final NotesIndex index;
	NotesTouchListener(NotesIndex notesIndex) {
		index=notesIndex;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		index.detector.onTouchEvent(event);// 委任手势组件处理触摸事件
		return false;
	}

}
