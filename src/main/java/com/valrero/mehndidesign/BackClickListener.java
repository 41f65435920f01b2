/*
 * Toolbar back-button handler that sends a click to the given activity's onBackPressed, so the
 * button acts like the system back key.
 */
package com.valrero.mehndidesign;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {

	final Activity activity;

	BackClickListener(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.onBackPressed() ;
	}

}
