/*
 * Dialog button handler that cancels the dialog and then sends the favourite activity back,
 * whichever button was pressed.
 */
package com.valrero.mehndidesign;

import android.content.DialogInterface;

class FavoriteExitDialogListener implements DialogInterface.OnClickListener {

	final FavoriteActivity activity;

	FavoriteExitDialogListener(final FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
		activity.onBackPressed();
	}


}
