/*
 * Style 2 button: shows only mark 2, saves style 2 and sends the widget update broadcast. The
 * preference is written before the broadcast goes out.
 */
package com.evtato.life.setting;

import android.view.View;

final class Style2ClickListener implements View.OnClickListener {
	final SetAppWidget widget;
	Style2ClickListener(SetAppWidget widget) {
		this.widget=widget;
	}
	@Override
	public final void onClick(View v) {
		widget.style0Mark.setVisibility(View.GONE);
		widget.style1Mark.setVisibility(View.GONE);
		widget.style2Mark.setVisibility(View.VISIBLE);
		widget.style3Mark.setVisibility(View.GONE);
		SetAppWidget.saveStyle(widget, 2);
		widget.broadcastUpdate();
	}

}
