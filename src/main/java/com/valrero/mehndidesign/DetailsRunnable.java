package com.valrero.mehndidesign;

class DetailsRunnable implements Runnable {

	final DetailsActivity activity;

	DetailsRunnable(final DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.hideControls();
	}

}
