/*
 * Toolbar back-button handler for FavoriteActivity that simply calls its onBackPressed, just like
 * the system back key.
 */
package com.valrero.mehndidesign;

import android.view.View;

class FavoriteBackClickListener implements View.OnClickListener {

	final FavoriteActivity activity;

	FavoriteBackClickListener(final FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.onBackPressed() ;
	}

}
