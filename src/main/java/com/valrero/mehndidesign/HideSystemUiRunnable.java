package com.valrero.mehndidesign;

import android.view.View;

/**
 * The second half of hiding the controls: the content goes full screen without system bars.
 */
class HideSystemUiRunnable implements Runnable {

	final DetailsActivity activity;

	HideSystemUiRunnable(final DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
	}

}
