/*
 * Click handler for the promotion image that cancels the dialog and opens the entry's link with an
 * ACTION_VIEW intent from the task's home activity.
 */
package com.valrero.mehndidesign;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MoreAppOpenListener implements View.OnClickListener {

	final HomeAppListTask task;
	final String url;
	final Dialog dialog;

	MoreAppOpenListener(final HomeAppListTask task, final Dialog dialog, final String url) {
		this.task = task;
		this.dialog = dialog;
		this.url = url;
	}

	@Override
	public void onClick(final View v) {

		try {
			dialog.cancel();
			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			task.activity.startActivity(myIntent);
		} catch (ActivityNotFoundException e) {

		}
	}

}
