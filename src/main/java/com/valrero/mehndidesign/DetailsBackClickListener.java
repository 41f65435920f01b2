/*
 * Click handler that sends any click on its view to the details activity's back navigation, as if
 * Back were pressed.
 */
package com.valrero.mehndidesign;

import android.view.View;

class DetailsBackClickListener implements View.OnClickListener {

	final DetailsActivity activity;

	DetailsBackClickListener(final DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.onBackPressed() ;
	}

}
