/*
 * A ListView with no added behaviour, only the two attribute-taking constructors that layout
 * inflation calls.
 */
package com.evtato.life.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PrefListView extends ListView {

	public PrefListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PrefListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
