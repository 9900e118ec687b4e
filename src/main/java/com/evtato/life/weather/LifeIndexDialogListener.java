/*
 * Dismisses the life-index dialog when its 确定 button is pressed. LifeIndexClickListener creates
 * one of these for each dialog and passes itself in.
 */
package com.evtato.life.weather;

import android.content.DialogInterface;

/**
 * 确定
 * */
final class LifeIndexDialogListener implements DialogInterface.OnClickListener {

	final LifeIndexClickListener lifeIndexListener;

	LifeIndexDialogListener(LifeIndexClickListener lifeIndexListener) {
		this.lifeIndexListener = lifeIndexListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
