package com.evtato.life.setting;

import android.view.View;

final class Style2ClickListener implements View.OnClickListener {
	final SetAppWidget widget;
	Style2ClickListener(SetAppWidget widget) {
		this.widget=widget;
	}
	@Override
	public final void onClick(View v) {
		widget.style0Mark.setVisibility(8);
		widget.style1Mark.setVisibility(8);
		widget.style2Mark.setVisibility(0);
		widget.style3Mark.setVisibility(8);
		SetAppWidget.saveStyle(widget, 2);
		widget.broadcastUpdate();
	}

}
