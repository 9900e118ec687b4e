/*
 * Performs one animation frame of the compass and reschedules itself 20 ms later while the
 * activity is not paused. Each frame moves currentAngle a fixed fraction of the way toward
 * targetAngle along the shorter arc, hands the result to the pointer view, then rebuilds the
 * direction letters and degree digits from targetAngle as image views. When paused is set or the
 * pointer is null, the task returns without posting. That ends the loop until onResume posts it
 * again.
 */
package com.evtato.life.compass;

import android.widget.ImageView;
import android.view.ViewGroup;

import com.evtato.life.R;

final class CompassRefreshTask implements Runnable {
	final CompassIndex owner;

    CompassRefreshTask(CompassIndex owner) {
    	this.owner = owner;
    }

    @Override
    public final void run() {
	if (owner.pointer != null && !owner.paused) {
	    float realTargetAngle = owner.targetAngle;

	    // 调整目标角度，保证指针在当前角度附近转动 (-180,180)
	    if (realTargetAngle - owner.currentAngle > 180) {
		// For example, current 10 and target 350 give a difference of 340, so the working target
		// becomes -10 and the pointer turns 20 degrees backward through 0.
		realTargetAngle -= 360;
	    } else if (realTargetAngle - owner.currentAngle < -180) {
		// For example, current 350 and target 10 give a difference of -340, so the working target
		// becomes 370 and the pointer turns 20 degrees forward through 0.
		realTargetAngle += 360;
	    }

	    // 当前角度与目标角度不同时才进行变化
	    if (owner.currentAngle != owner.targetAngle) {

		// 判断方向
		float p = realTargetAngle - owner.currentAngle;
		// The step size comes from the block below. AccelerateInterpolator's default curve squares
		// its input, so more than 1 degree away p is 0.4² = 0.16, and otherwise 0.3² = 0.09. The
		// new angle adds p times the gap, plus 720 so that Java's sign-keeping % still yields a
		// value in [0, 360). Example: current 350 and working target 370 give (350 + 0.16 × 20 +
		// 720) % 360 = 353.2.
		if (Math.abs(p) > 1) {
		    if (p > 0)
			p = 1;
		    else
			p = -1;
		}

		// 根据当前位置和目标位置计算插值
		if (Math.abs(realTargetAngle - owner.currentAngle) > 1) {
		    // 转动较大幅度时，使用较大的插值加快速度
		    p = owner.interpolator.getInterpolation(0.4F);
		} else {
		    // 当接近目标角度的时候逐渐减小插值，使缓慢逼近，并消除抖动
		    p = owner.interpolator.getInterpolation(0.3F);
		}

		// 计算角度
		owner.currentAngle = (owner.currentAngle
			+ p
			* (realTargetAngle - owner.currentAngle) + 720) % 360;

		// 变换指针角度
		owner.pointer.setAngle(owner.currentAngle);

	    }

	    // 调整角度显示（文字）
	    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
		    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    // Both text rows are emptied and rebuilt from fresh image views on every 20 ms frame. They
	    // always reflect targetAngle, not the animated pointer angle.
	    owner.directionLayout.removeAllViews();
	    owner.angleLayout.removeAllViews();

	    // 得到一个0-360的表示方向的角度值
	    float angleStand = (owner.targetAngle * -1 + 720) % 360;

	    // 方向View
	    ImageView directionNorth = null;
	    // angleStand negates targetAngle again, undoing the negation done in the sensor listener.
	    // It is therefore the sensor value reduced to [0, 360); for example, target 270 gives
	    // (−270 + 720) % 360 = 90.
	    ImageView directionSouth = null;
	    ImageView directionEast = null;
	    ImageView directionWest = null;

	    // 角度View
	    ImageView onesView = null;
	    ImageView tensView = null;
	    ImageView hundredsView = null;
	    boolean hasHundreds = false;
	    int angleInt = 0;

	    // 确定方向（东/西）
	    if (angleStand > 22.5 && angleStand < 157.5) {
		// The east and west ranges and the south and north ranges overlap in 45-degree bands, so a
		// heading can get two letters. For example, 135 gets S and E, added south/north first to
		// read "SE". Exact boundaries such as 22.5 get only the N-S letter.
		directionEast = new ImageView(owner);
		directionEast.setImageResource(R.drawable.e);
		directionEast.setLayoutParams(layoutParams);
	    } else if (angleStand > 202.5 && angleStand < 337.5) {
		directionWest = new ImageView(owner);
		directionWest.setImageResource(R.drawable.w);
		directionWest.setLayoutParams(layoutParams);
	    }

	    // 确定方向（南/北）
	    if (angleStand > 112.5 && angleStand < 247.5) {
		directionSouth = new ImageView(owner);
		directionSouth.setImageResource(R.drawable.s);
		directionSouth.setLayoutParams(layoutParams);
	    } else if (angleStand < 67.5 || angleStand > 292.5) {
		directionNorth = new ImageView(owner);
		directionNorth.setImageResource(R.drawable.n);
		directionNorth.setLayoutParams(layoutParams);
	    }

	    // 确定角度
	    angleInt = (int) angleStand;

	    // 百位数
	    if (angleInt >= 100) {
		// The cast truncates, so 359.9 shows as 359. For 205, this yields a hundreds digit of 2
		// and leaves 5.
		hundredsView = owner.createDigitView(angleInt / 100);
		angleInt = angleInt % 100;
		hasHundreds = true;
	    }

	    // 十位数
	    if (angleInt >= 10 || hasHundreds) {
		// hasHundreds forces a tens digit even when it is 0, so 205 reads 2-0-5 while 87 reads 8-7
		// with no leading zero.
		tensView = owner.createDigitView(angleInt / 10);
		angleInt = angleInt % 10;
	    }

	    // 个位数
	    onesView = owner.createDigitView(angleInt);

	    // 度(°)
	    ImageView degreeView = new ImageView(owner);
	    degreeView.setImageResource(R.drawable.degree);
	    degreeView.setLayoutParams(layoutParams);

	    // 向布局中加入View
	    if (directionSouth != null)
		owner.directionLayout.addView(directionSouth);
	    // Letters are added in the order south, north, east, west, giving "SE" or "NW" style
	    // labels.
	    if (directionNorth != null)
		owner.directionLayout.addView(directionNorth);
	    if (directionEast != null)
		owner.directionLayout.addView(directionEast);
	    if (directionWest != null)
		owner.directionLayout.addView(directionWest);

	    // 在角度布局中显示百位数字
	    if (hundredsView != null)
		owner.angleLayout.addView(hundredsView);
	    // 在角度布局中显示十位数字
	    if (tensView != null)
		owner.angleLayout.addView(tensView);
	    // 在角度布局中显示个位数字
	    owner.angleLayout.addView(onesView);
	    // 在角度布局中显示度
	    owner.angleLayout.addView(degreeView);

	    // 循环
	    owner.handler.postDelayed(owner.refreshTask, 20);
	}
    }
}
