/*
 * Retries the network check when OK is pressed on the offline alert; once connected it dismisses
 * the alert and recreates the activity so it starts over, and while still offline
 * isNetworkAvailable shows a new alert.
 */
package com.valrero.mehndidesign.util;

import android.app.Activity;
import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    RetryClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(NetworkUtils.isNetworkAvailable(activity)) {
            dialog.dismiss();
            activity.recreate();
        }
    }
}
