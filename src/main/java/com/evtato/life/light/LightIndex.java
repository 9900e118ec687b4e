/*
 * Works as a flashlight screen. turnOn gives a white screen at full brightness and puts the camera
 * flash in torch mode when the device has one, and turnOff returns to a black screen at system
 * brightness and releases the camera. The on flag and the camera field are the shared state, and
 * LightSwitchClickListener reads on to choose between them. onCreate and onPause both call
 * turnOff, so the light starts off and the camera is given up whenever the screen is left.
 */
package com.evtato.life.light;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evtato.life.R;

/**
 * 手电筒：白屏全亮，有闪光灯时同时打开闪光灯
 */
public class LightIndex extends Activity {
	/**
	 * 整个屏幕
	 */
	private View screen;

	/**
	 * 开关按钮
	 */
	private Button switchButton;

	/**
	 * 是否打开
	 */
	boolean on;

	/**
	 * 打开闪光灯时的相机，否则为 null
	 */
	Camera camera;

	/**
	 * 标题栏和开关，开始时关闭
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.lightindex);

		// 自定义标题栏
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		((TextView) findViewById(R.id.tv_title_name)).setText("手电筒");
		findViewById(R.id.btn_title_fastf).setVisibility(View.GONE);
		findViewById(R.id.btn_title_fasts).setVisibility(View.GONE);

		this.screen = findViewById(R.id.layout_lightindex_screen);
		this.switchButton = (Button) findViewById(R.id.btn_lightindex_switch);
		this.switchButton.setOnClickListener(new LightSwitchClickListener(this));
		// Must come after the views are bound, since turnOff touches screen and switchButton.
		turnOff();
	}

	/**
	 * 离开时关闭
	 */
	@Override
	protected void onPause() {
		super.onPause();
		turnOff();
	}

	/**
	 * 设置窗口亮度
	 * 
	 * @param brightness
	 *            0..1，或 BRIGHTNESS_OVERRIDE_NONE 跟随系统
	 */
	private void setBrightness(float brightness) {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.screenBrightness = brightness;
		// The changed attributes only take effect once they are set back on the window.
		getWindow().setAttributes(params);
	}

	/**
	 * 白屏全亮，有闪光灯时打开；相机打不开时只亮屏
	 */
	final void turnOn() {
		this.on = true;
		this.screen.setBackgroundColor(Color.WHITE);
		setBrightness(1f);
		this.switchButton.setText("关闭");
		// Devices without a flash get only the white screen.
		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			try {
				this.camera = Camera.open();
				Camera.Parameters params = this.camera.getParameters();
				params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				this.camera.setParameters(params);
				this.camera.startPreview();
			} catch (Exception e) {
				e.printStackTrace();
				// Releases a camera opened before the failure so it is not left held, and clears
				// the field so that turnOff skips it.
				if (this.camera != null) {
					this.camera.release();
					this.camera = null;
				}
			}
		}
	}

	/**
	 * 黑屏、亮度跟随系统，关闭闪光灯并释放相机
	 */
	final void turnOff() {
		this.on = false;
		this.screen.setBackgroundColor(Color.BLACK);
		setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
		this.switchButton.setText("打开");
		// Null when the flash was never opened or was already released, so repeated turnOff calls
		// do nothing to the camera.
		if (this.camera != null) {
			Camera.Parameters params = this.camera.getParameters();
			params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			this.camera.setParameters(params);
			this.camera.stopPreview();
			this.camera.release();
			this.camera = null;
		}
	}
}
