/*
 * Builds the store link from the running package name, e.g. a package com.valrero.mehndidesign
 * gives details?id=com.valrero.mehndidesign. When no app can open it, the
 * ActivityNotFoundException is printed and nothing opens.
 */
package com.valrero.mehndidesign.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page.
 */
public final class RateClickListener implements View.OnClickListener {
    final Context context;

    public RateClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
