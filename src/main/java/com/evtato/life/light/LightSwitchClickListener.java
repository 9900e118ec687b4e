/*
 * Toggles the flashlight on each click, reading LightIndex.on to call turnOff or turnOn.
 */
package com.evtato.life.light;

import android.view.View;

/**
 * 手电筒开关
 */
final class LightSwitchClickListener implements View.OnClickListener {
	/**
	 * 手电筒界面
	 */
	final LightIndex light;

	/**
	 * @param light
	 *            手电筒界面
	 */
	LightSwitchClickListener(LightIndex light) {
		this.light = light;
	}

	/**
	 * 打开或关闭
	 */
	@Override
	public final void onClick(View v) {
		if (this.light.on) {
			this.light.turnOff();
		} else {
			this.light.turnOn();
		}
	}
}
