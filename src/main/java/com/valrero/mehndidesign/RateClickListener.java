package com.valrero.mehndidesign;

import android.app.Dialog;
import android.view.View;

/**
 * The exit dialog's rate button: closes the dialog and opens the app's store page.
 */
class RateClickListener implements View.OnClickListener {

	final HomeActivity activity;
	final Dialog dialog;

	RateClickListener(final HomeActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		dialog.cancel();
		new com.valrero.mehndidesign.util.RateClickListener(activity).onClick(v);
	}

}
