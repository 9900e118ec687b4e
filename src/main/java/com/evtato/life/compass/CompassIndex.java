/*
 * Runs the compass screen. It looks up the orientation sensor. While the screen is resumed, a
 * listener writes each reading into targetAngle, and a task posted on the handler every 20 ms
 * eases currentAngle toward that value, rotates the pointer view and redraws the heading text. The
 * activity, listener and refresh task share state through package-visible fields instead of calls.
 * onResume registers the listener and starts the task. onPause sets paused, which stops the task
 * from posting itself again, and then unregisters the listener.
 */
package com.evtato.life.compass;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtato.life.R;

public class CompassIndex extends Activity {

	// 指针图片
	CompassView pointer;
	// 文字
	LinearLayout directionLayout;
	LinearLayout angleLayout;

	// 指针当前角度
	float currentAngle;
	// 指针目标角度
	float targetAngle;
	/**
	 * Only the refresh task uses this; it asks for two fixed input values, so each frame moves the
	 * pointer by a constant fraction of the remaining gap.
	 */
	AccelerateInterpolator interpolator;
	/**
	 * This is true from onCreate until onResume and again after onPause. The refresh task checks
	 * it at the start of each frame and stops rescheduling once it is set.
	 */
	boolean paused;

	private SensorManager sensorManager;
	private SensorEventListener sensorListener;
	/**
	 * This stays null when the device has no orientation sensor. Then no listener is registered,
	 * and targetAngle keeps its initial 0.
	 */
	private Sensor compassSensor;

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the activity, so
	 * the refresh task runs on the UI thread and may touch views.
	 */
	protected final Handler handler = new Handler();
	/**
	 * One task instance is reused for every frame; it reposts itself through the handler.
	 */
	protected Runnable refreshTask = new CompassRefreshTask(this);

	public CompassIndex() {
		// The listener is built in the constructor so it exists before onResume registers it.
		sensorListener = new CompassSensorListener(this);
	}

	/**
	 * 生成指定的数字View
	 */
	final ImageView createDigitView(int digit) {
		ImageView digitView = new ImageView(this);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Any value outside 0-9 falls through default and returns a wrap_content ImageView with no
		// image.
		switch (digit) {
		case 0:
			digitView.setImageResource(R.drawable.number_0);
			break;
		case 1:
			digitView.setImageResource(R.drawable.number_1);
			break;
		case 2:
			digitView.setImageResource(R.drawable.number_2);
			break;
		case 3:
			digitView.setImageResource(R.drawable.number_3);
			break;
		case 4:
			digitView.setImageResource(R.drawable.number_4);
			break;
		case 5:
			digitView.setImageResource(R.drawable.number_5);
			break;
		case 6:
			digitView.setImageResource(R.drawable.number_6);
			break;
		case 7:
			digitView.setImageResource(R.drawable.number_7);
			break;
		case 8:
			digitView.setImageResource(R.drawable.number_8);
			break;
		case 9:
			digitView.setImageResource(R.drawable.number_9);
			break;
		default:
		}
		digitView.setLayoutParams(layoutParams);
		return digitView;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, or the custom title feature
		// cannot be applied.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.compassindex);
		// 自定义标题
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.title);
		TextView titleText = (TextView) this.findViewById(R.id.tv_title_name);
		ImageButton fastf = (ImageButton) this.findViewById(R.id.btn_title_fastf);
		ImageButton fasts = (ImageButton) this.findViewById(R.id.btn_title_fasts);
		// The title layout is shared across screens; this screen hides both title buttons.
		fasts.setVisibility(View.GONE);
		fastf.setVisibility(View.GONE);
		titleText.setText("指南针");
		currentAngle = 0;
		targetAngle = 0;
		interpolator = new AccelerateInterpolator();
		// Starting paused keeps a stray refresh from drawing before onResume has registered the
		// sensor.
		paused = true;
		pointer = (CompassView) this.findViewById(R.id.compass_pointer);
		directionLayout = (LinearLayout) this
				.findViewById(R.id.layout_direction);
		angleLayout = (LinearLayout) this.findViewById(R.id.layout_angle);
		pointer.setImageResource(R.drawable.compass);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// getDefaultSensor returns null when no such sensor exists; onPause and onResume check for
		// that before touching the listener.
		compassSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		if (compassSensor != null) {
			sensorManager.unregisterListener(sensorListener);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (compassSensor != null) {
			sensorManager.registerListener(sensorListener, compassSensor,
					SensorManager.SENSOR_DELAY_GAME);
		}
		paused = false;
		// Starts the refresh loop after 20 ms. From then on the task reposts itself for as long as
		// paused stays false.
		handler.postDelayed(refreshTask, 20);
	}

}
