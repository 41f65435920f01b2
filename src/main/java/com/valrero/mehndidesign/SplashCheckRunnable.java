/*
 * Runnable that, when run, leaves the splash screen by calling SplashActivity.openHome.
 */
package com.valrero.mehndidesign;

class SplashCheckRunnable implements Runnable {

	final SplashActivity activity;

	SplashCheckRunnable(final SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.openHome();
	}

}
