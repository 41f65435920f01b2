/*
 * Click handler that sends the saved-images screen back, as the system Back key would.
 */
package com.valrero.mehndidesign;

import android.view.View;

class ViewSaveImagesBackClickListener implements View.OnClickListener {

	final ViewSaveImagesActivity activity;

	ViewSaveImagesBackClickListener(final ViewSaveImagesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.onBackPressed();
	}

}
