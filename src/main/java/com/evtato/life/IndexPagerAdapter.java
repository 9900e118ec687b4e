package com.evtato.life;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Adapter that contains the views of the pager.
 */
final class IndexPagerAdapter extends PagerAdapter {
	
	/**
	 * Index page to use its attributes.
	 */
	final Index index;
	
	/**
	 * @param index
	 * 		Index page to use its attributes.
	 */
	IndexPagerAdapter(final Index index) {
		super();
		this.index = index;
	}
	
	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) this.index.pages.get(position));
	}
	
	@Override
	public final void finishUpdate(View container) {
		
	}
	
	@Override
	public final int getCount() {
		// The page count follows the pages list, which is also the length of dots.
		return this.index.pages.size();
	}
	
	@Override
	public final int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}
	
	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) this.index.pages.get(position));
		return this.index.pages.get(position);
		// the object instantiated is the participant of isViewFromObject() method therefore must be returned
	}
	
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself, so an identity check is enough.
		return view == object;
	}
	
	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
		
	}
	
	@Override
	public final Parcelable saveState() {
		// No state is saved; pages are rebuilt from the activity each time.
		return null;
	}
	
	@Override
	public final void startUpdate(View container) {
		
	}
}
