/*
 * Runnable that, when run, hides the detail screen's controls by calling
 * DetailsActivity.hideControls.
 */
package com.valrero.mehndidesign;

class HideControlsRunnable implements Runnable {

	final DetailsActivity activity;

	HideControlsRunnable(final DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.hideControls();
	}

}
