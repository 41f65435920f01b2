/*
 * Closes the given dialog when its view is tapped; RateDialog uses it for the Later button, which
 * leaves the rate prompt counters unchanged.
 */
package com.valrero.mehndidesign.util;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
