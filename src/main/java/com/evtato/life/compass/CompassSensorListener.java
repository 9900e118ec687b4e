/*
 * Feeds the compass. Each sensor event's first value is negated, wrapped into [0, 360) and stored
 * as the activity's targetAngle, which the refresh task reads on its next frame. Accuracy changes
 * are ignored.
 */
package com.evtato.life.compass;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class CompassSensorListener implements SensorEventListener {
	final CompassIndex owner;

    CompassSensorListener(CompassIndex owner) {
    	this.owner = owner;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
		// 根据传感器变化取得方向角（手机顶部朝北时始终为0）
		owner.targetAngle = (event.values[0] * -1 + 720) % 360;
     }
}
