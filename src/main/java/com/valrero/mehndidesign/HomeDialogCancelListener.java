/*
 * Click handler that cancels the dialog it was built with; the stored home activity is kept but
 * not used in the click.
 */
package com.valrero.mehndidesign;

import android.app.Dialog;
import android.view.View;

class HomeDialogCancelListener implements View.OnClickListener {

	final HomeActivity activity;
	final Dialog dialog;

	HomeDialogCancelListener(final HomeActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		dialog.cancel();
	}

}
