/*
 * Style 1 button: shows only mark 1, saves style 1 and sends the widget update broadcast. The
 * preference is written before the broadcast goes out.
 */
package com.evtato.life.setting;

import android.view.View;

final class Style1ClickListener implements View.OnClickListener {

	final SetAppWidget widget;
	Style1ClickListener(SetAppWidget widget) {
		this.widget=widget;
	}
	@Override
	public final void onClick(View v) {
		widget.style0Mark.setVisibility(View.GONE);
		widget.style1Mark.setVisibility(View.VISIBLE);
		widget.style2Mark.setVisibility(View.GONE);
		widget.style3Mark.setVisibility(View.GONE);
		SetAppWidget.saveStyle(widget, 1);
		widget.broadcastUpdate();
	}

}
