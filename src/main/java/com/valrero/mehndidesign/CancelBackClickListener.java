/*
 * Dialog-button handler that first cancels the dialog and then leaves SaveActivity through
 * onBackPressed, so the dialog is gone before the screen goes back.
 */
package com.valrero.mehndidesign;

import android.content.DialogInterface;

class CancelBackClickListener implements DialogInterface.OnClickListener {

	final SaveActivity activity;

	CancelBackClickListener(final SaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
		activity.onBackPressed();
	}

}
