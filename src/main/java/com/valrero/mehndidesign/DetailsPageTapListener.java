package com.valrero.mehndidesign;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DetailsPageTapListener implements GestureDetector.OnDoubleTapListener {

	final DetailsPagerAdapter holder;

	DetailsPageTapListener(final DetailsPagerAdapter holder) {
		this.holder = holder ;
	}

	@Override
	public boolean onDoubleTap(final MotionEvent e) {
		return(false) ;
	}

	@Override
	public boolean onDoubleTapEvent(final MotionEvent e) {
		holder.activity.hideControls() ;
		return(true) ;
	}

	@Override
	public boolean onSingleTapConfirmed(final MotionEvent e) {
		holder.activity.toggleControls();
		return(false) ;
	}

}
