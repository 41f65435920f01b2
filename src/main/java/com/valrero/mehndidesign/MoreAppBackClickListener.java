/*
 * Click handler that sends the more-apps screen back, as the system Back key would.
 */
package com.valrero.mehndidesign;

import android.view.View;

class MoreAppBackClickListener implements View.OnClickListener {

	final MoreAppHomeActivity activity;

	MoreAppBackClickListener(final MoreAppHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.onBackPressed();
	}

}
