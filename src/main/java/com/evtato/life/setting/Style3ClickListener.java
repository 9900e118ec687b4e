/*
 * Style 3 button: shows only mark 3, saves style 3 and sends the widget update broadcast. The
 * preference is written before the broadcast goes out.
 */
package com.evtato.life.setting;

import android.view.View;

final class Style3ClickListener implements View.OnClickListener {
	final SetAppWidget widget;
	Style3ClickListener(SetAppWidget widget) {
		this.widget=widget;
	}
	@Override
	public final void onClick(View v) {
		widget.style0Mark.setVisibility(View.GONE);
		widget.style1Mark.setVisibility(View.GONE);
		widget.style2Mark.setVisibility(View.GONE);
		widget.style3Mark.setVisibility(View.VISIBLE);
		SetAppWidget.saveStyle(widget, 3);
		widget.broadcastUpdate();
	}

}
