/*
 * Click listener that cancels the dialog it was built with; the activity is stored but onClick
 * never reads it.
 */
package com.valrero.mehndidesign;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements android.view.View.OnClickListener {
    final MoreAppHomeActivity activity;
    final Dialog dialog;

    DialogCancelListener(MoreAppHomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
