/*
 * Does the same as FavListClickListener. A click starts WeaFavList from WeaIndex with request code
 * 1, so WeaIndex's onActivityResult receives the outcome.
 */
package com.evtato.life.weather;

import android.content.Intent;
import android.view.View;

/**
 * 城市列表窗口
 * */
final class FavListMenuClickListener implements View.OnClickListener {

	final WeaIndex weaIndex;

	FavListMenuClickListener(WeaIndex weaIndex) {
		this.weaIndex = weaIndex;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.weaIndex, WeaFavList.class);
		this.weaIndex.startActivityForResult(intent, 1);
	}
}
