/*
 * Double-tap handler for a favourite pager page that reaches the favourite activity through the
 * adapter: a confirmed single tap toggles the toolbar, and any event within a double tap hides it.
 */
package com.valrero.mehndidesign;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ImageTapListener implements GestureDetector.OnDoubleTapListener {

	final FavoritePagerAdapter adapter;

	ImageTapListener(final FavoritePagerAdapter adapter) {
		this.adapter = adapter ;
	}

	@Override
	public boolean onDoubleTap(final MotionEvent e) {
		return(false) ;
	}

	@Override
	public boolean onDoubleTapEvent(final MotionEvent e) {
		adapter.activity.hideToolbar() ;
		return(true) ;
	}

	@Override
	public boolean onSingleTapConfirmed(final MotionEvent e) {
		adapter.activity.toggleToolbar() ;
		return(false) ;
	}

}
