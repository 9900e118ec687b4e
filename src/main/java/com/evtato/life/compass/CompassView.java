/*
 * Image view that draws its drawable rotated about the view's centre by the angle last passed to
 * setAngle. setAngle stores the angle and invalidates the view, so onDraw runs again with the new
 * rotation.
 */
package com.evtato.life.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 使用Canvas绘图
 */
public class CompassView extends ImageView {
	/**
	 * Degrees, passed directly to Canvas.rotate, where positive values turn clockwise.
	 */
	private float angle = 0; // 角度
	private Drawable dial = null;

	public CompassView(Context context) {
		super(context);
	}

	public CompassView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CompassView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置指针当前角度
	 */
	public final void setAngle(float angle) {
		this.angle = angle;
		this.invalidate();// 重新绘制界面
	}

	// 使用Canvas绘图
	@Override
	protected void onDraw(Canvas canvas) {

		// The drawable and its bounds are captured on the first draw only. A later image or size
		// change is not picked up by this cached reference.
		if (dial == null) {
			dial = this.getDrawable();
			dial.setBounds(0, 0, this.getWidth(), this.getHeight());
		}
		// save and restore keep the rotation from carrying over to anything drawn on this canvas
		// afterwards. super.onDraw is not called, so the image appears only in its rotated form.
		canvas.save();
		canvas.rotate(angle, this.getWidth() / 2, this.getHeight() / 2);
		dial.draw(canvas);
		canvas.restore();
	}

}
