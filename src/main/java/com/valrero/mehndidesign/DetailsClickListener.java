/*
 * Click handler that forwards any click on its view to the details activity's toggleControls.
 */
package com.valrero.mehndidesign;

import android.view.View;

class DetailsClickListener implements View.OnClickListener {

	final DetailsActivity activity;

	DetailsClickListener(final DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.toggleControls() ;
	}

}
