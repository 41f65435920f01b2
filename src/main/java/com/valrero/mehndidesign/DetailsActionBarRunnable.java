package com.valrero.mehndidesign;

import android.support.v7.app.ActionBar;
import android.view.View;

/**
 * The second half of showing the controls: the action bar and the control panel come back.
 */
class DetailsActionBarRunnable implements Runnable {

	final DetailsActivity activity;

	DetailsActionBarRunnable(final DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final ActionBar actionBar = activity.getSupportActionBar();
		if (actionBar != null) {
			actionBar.show();
		}
		activity.fullscreenControls.setVisibility(View.VISIBLE);
	}

}
