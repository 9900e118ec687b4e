/*
 * On click, starts a weather refresh for the selected city after two checks: a network must be
 * available, and WeaIndex must hold at least one city. If a check fails, a toast is shown instead.
 */
package com.evtato.life.weather;

import android.view.View;
import android.widget.Toast;

import com.evtato.life.help.HttpClient;

/**
 * 刷新天气
 * */
final class RefreshClickListener implements View.OnClickListener {

	final WeaIndex weaIndex;

	RefreshClickListener(WeaIndex weaIndex) {
		this.weaIndex = weaIndex;
	}

	@Override
	public final void onClick(View v) {
		if(!HttpClient.isNetworkAvailable(this.weaIndex)){
			Toast.makeText(this.weaIndex.getApplicationContext(), "没有可用网路", Toast.LENGTH_LONG).show();
		}else{
			if(this.weaIndex.cities == null || this.weaIndex.cities.size() == 0){
				Toast.makeText(this.weaIndex.getApplicationContext(), "请先添加城市", Toast.LENGTH_SHORT).show();
			}else{
				// cityIndex must be a valid index into cities, otherwise get throws
				// IndexOutOfBoundsException.
				WeaIndex.startRefresh(this.weaIndex, this.weaIndex.cities.get(this.weaIndex.cityIndex).getWeatherId());
			}
		}
	}
}
