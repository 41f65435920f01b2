package com.valrero.mehndidesign;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ImageTapListener implements GestureDetector.OnDoubleTapListener {

	final FavoritePagerAdapter holder;

	ImageTapListener(final FavoritePagerAdapter holder) {
		this.holder = holder ;
	}

	@Override
	public boolean onDoubleTap(final MotionEvent e) {
		return(false) ;
	}

	@Override
	public boolean onDoubleTapEvent(final MotionEvent e) {
		holder.activity.setupRecyclerView() ;
		return(true) ;
	}

	@Override
	public boolean onSingleTapConfirmed(final MotionEvent e) {
		holder.activity.setupList() ;
		return(false) ;
	}

}
