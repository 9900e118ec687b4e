package com.evtato.life;

import android.support.v4.view.ViewPager;

/**
 * Change the guide dot focus when the pager scrolled.
 */
final class IndexPageChangeListener implements ViewPager.OnPageChangeListener {
	
	
	/**
	 * Index page to use its attributes.
	 */
	final Index index;
	
	/**
	 * @param index
	 * 		Index page to use its attributes.
	 */
	IndexPageChangeListener(final Index index) {
		this.index = index;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public final void onPageSelected(int position) {
		// Only the dot at the selected position turns green; this relies on dots having one entry
		// per page.
		for (int i = 0; i < this.index.dots.length; i++) {
			if (i == position) {
				this.index.dots[i].setBackgroundResource(R.drawable.guide_dot_green);
			} else {
				this.index.dots[i].setBackgroundResource(R.drawable.guide_dot_normal);
			}
		}
	}
	
}
