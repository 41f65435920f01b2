/*
 * Handles the rate prompt's No Thanks button by saving the dontshowagain flag, which makes
 * maybeShowRatePrompt return early on every later call, then closing the dialog.
 */
package com.valrero.mehndidesign.util;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class NoThanksClickListener implements View.OnClickListener {
    final SharedPreferences.Editor editor;
    final Dialog dialog;

    NoThanksClickListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With a null editor the dialog is still closed, only without saving.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        dialog.dismiss();
    }
}
