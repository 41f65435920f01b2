/*
 * Double-tap handler for a details pager page that reaches the activity through the adapter: a
 * confirmed single tap toggles the controls, and any event within a double tap hides them.
 */
package com.valrero.mehndidesign;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DetailsPageTapListener implements GestureDetector.OnDoubleTapListener {

	final DetailsPagerAdapter adapter;

	DetailsPageTapListener(final DetailsPagerAdapter adapter) {
		this.adapter = adapter ;
	}

	@Override
	public boolean onDoubleTap(final MotionEvent e) {
		return(false) ;
	}

	@Override
	public boolean onDoubleTapEvent(final MotionEvent e) {
		adapter.activity.hideControls() ;
		return(true) ;
	}

	@Override
	public boolean onSingleTapConfirmed(final MotionEvent e) {
		adapter.activity.toggleControls();
		return(false) ;
	}

}
