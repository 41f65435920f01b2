/*
 * Checks for an active network and, when none is found, shows a modal alert whose OK button
 * retries the check through RetryClickListener. A null activity is treated as connected, so no
 * check or alert happens.
 */
package com.valrero.mehndidesign.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Activity activity) {
        boolean isNetworkAvailable = false;
        if (activity != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // isConnectedOrConnecting also counts a network that is still connecting as available.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                isNetworkAvailable = true;
            } else {
                try {
                    AlertDialog alert = new AlertDialog.Builder(activity).create();
                    alert.setTitle("Network Connection");
                    alert.setMessage("Internet not available");
                    // Back and outside touches can't close the alert, so OK and its retry are the
                    // only way out.
                    alert.setCancelable(false);
                    alert.setCanceledOnTouchOutside(false);
                    // The method returns false at once while the alert stays on screen.
                    alert.setButton("OK", new RetryClickListener(activity));
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            isNetworkAvailable = true;
        }
        return isNetworkAvailable;
    }
}
