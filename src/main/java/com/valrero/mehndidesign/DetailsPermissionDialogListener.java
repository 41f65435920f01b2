/*
 * Dialog button handler that, on Android M and above, asks the details activity for storage read,
 * storage write and contacts permissions with request code 200. Every button does the same, and
 * older versions do nothing.
 */
package com.valrero.mehndidesign;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;

class DetailsPermissionDialogListener implements DialogInterface.OnClickListener {

	final DetailsActivity activity;

	DetailsPermissionDialogListener(final DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS}, 200);
		}
	}

}
