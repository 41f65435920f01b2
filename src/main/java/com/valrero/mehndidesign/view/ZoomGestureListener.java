/*
 * A single instance serves both the ScaleGestureDetector and the GestureDetector that
 * ZoomImageView builds. Pinch changes are multiplied into view.zoom, and setZoom keeps the result
 * within its limits. Scroll and double-tap events also go through here. Single-tap and double-tap
 * events return false when no outer listener is set, so they count as unhandled.
 */
package com.valrero.mehndidesign.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Pinch and drag change the view's zoom and pan; taps go on to the view's OnDoubleTapListener,
 * and a double tap also switches between fitted and zoomed.
 */
class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

	final ZoomImageView view;

	ZoomGestureListener(final ZoomImageView view) {
		this.view = view;
	}

	@Override
	public boolean onScale(final ScaleGestureDetector detector) {
		// Scale factors multiply: zoom 2.5 times 1.4 asks for 3.5, which setZoom clamps to
		// MAX_ZOOM, 3.
		view.setZoom(view.zoom * detector.getScaleFactor());
		return true;
	}

	@Override
	public boolean onScaleBegin(final ScaleGestureDetector detector) {
		// Returning true lets the detector go on with the pinch; false would make it drop the
		// gesture.
		return true;
	}

	@Override
	public void onScaleEnd(final ScaleGestureDetector detector) {
	}

	@Override
	public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
		// GestureDetector gives the distance as the previous point minus the current one, so
		// negating it moves the image with the finger.
		view.panBy(-distanceX, -distanceY);
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(final MotionEvent e) {
		return view.doubleTapListener != null && view.doubleTapListener.onSingleTapConfirmed(e);
	}

	@Override
	public boolean onDoubleTap(final MotionEvent e) {
		// Any zoom above 1 returns to 1; at exactly 1 it jumps to DOUBLE_TAP_ZOOM, 2.
		view.setZoom(view.zoom > 1f ? 1f : ZoomImageView.DOUBLE_TAP_ZOOM);
		if (view.doubleTapListener != null) {
			view.doubleTapListener.onDoubleTap(e);
		}
		// The tap counts as handled even without an outer listener, since the zoom already
		// changed.
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(final MotionEvent e) {
		return view.doubleTapListener != null && view.doubleTapListener.onDoubleTapEvent(e);
	}
}
