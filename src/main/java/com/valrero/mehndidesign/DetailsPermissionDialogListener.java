package com.valrero.mehndidesign;

import android.content.DialogInterface;
import android.os.Build;

class DetailsPermissionDialogListener implements DialogInterface.OnClickListener {

	final DetailsActivity activity;

	DetailsPermissionDialogListener(final DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		if (Build.VERSION.SDK_INT >= 23) {
			activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_CONTACTS"}, 200);
		}
	}

}
