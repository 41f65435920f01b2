/*
 * Exit button handler that cancels the dialog, finishes the home activity and then asks that
 * activity to show a notification.
 */
package com.valrero.mehndidesign;

import android.app.Dialog;
import android.view.View;

class HomeExitListener implements View.OnClickListener {

	final HomeActivity activity;
	final Dialog dialog;

	HomeExitListener(final HomeActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		dialog.cancel();
		activity.finish();
		activity.showNotification();
	}

}
