/*
 * Touch handler that calls the details activity's scheduleHide(3000) on each touch event.
 */
package com.valrero.mehndidesign;

import android.view.MotionEvent;
import android.view.View;

class DetailsTouchListener implements View.OnTouchListener {

	final DetailsActivity activity;

	DetailsTouchListener(final DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent event) {
		activity.scheduleHide(3000) ;
		// Returning false leaves the event unconsumed, so the view still handles the touch itself.
		return(false) ;
	}

}
