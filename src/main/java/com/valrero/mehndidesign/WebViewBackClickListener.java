/*
 * Click handler that sends the web view screen back, as the system Back key would.
 */
package com.valrero.mehndidesign;

import android.view.View;

class WebViewBackClickListener implements View.OnClickListener {

	final WebViewActivity activity;

	WebViewBackClickListener(final WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.onBackPressed();
	}

}
