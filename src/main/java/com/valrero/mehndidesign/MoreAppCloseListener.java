/*
 * Close button handler for the promotion dialog built by HomeAppListTask; it only cancels that
 * dialog.
 */
package com.valrero.mehndidesign;

import android.app.Dialog;
import android.view.View;

class MoreAppCloseListener implements View.OnClickListener {

	final HomeAppListTask task;
	final Dialog dialog;

	MoreAppCloseListener(final HomeAppListTask task, final Dialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		dialog.cancel();
	}

}
