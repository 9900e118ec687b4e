/*
 * Opens the WeaFavList city list screen from WeaIndex when the view is clicked. The result comes
 * back to WeaIndex under request code 1.
 */
package com.evtato.life.weather;

import android.content.Intent;
import android.view.View;

/**
 * 城市列表窗口
 * */
final class FavListClickListener implements View.OnClickListener {

	final WeaIndex weaIndex;

	FavListClickListener(WeaIndex weaIndex) {
		this.weaIndex = weaIndex;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.weaIndex, WeaFavList.class);
		this.weaIndex.startActivityForResult(intent, 1);
	}
}
