/*
 * Style 0 button: shows only mark 0, saves style 0 and sends the widget update broadcast. The
 * preference is written before the broadcast goes out.
 */
package com.evtato.life.setting;

import android.view.View;

final class Style0ClickListener implements View.OnClickListener {
	final SetAppWidget widget;
	Style0ClickListener(SetAppWidget widget) {
		this.widget=widget;
	}
	@Override
	public final void onClick(View v) {
		widget.style0Mark.setVisibility(View.VISIBLE);
		widget.style1Mark.setVisibility(View.GONE);
		widget.style2Mark.setVisibility(View.GONE);
		widget.style3Mark.setVisibility(View.GONE);
		SetAppWidget.saveStyle(widget, 0);
		widget.broadcastUpdate();
	}

}
