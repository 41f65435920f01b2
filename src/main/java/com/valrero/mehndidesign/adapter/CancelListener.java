/*
 * Dismisses the dialog it is attached to by cancelling it; unlike DeleteConfirmListener, it
 * removes no path and deletes no file.
 */
package com.valrero.mehndidesign.adapter;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final DeleteImageClickListener parent;

    CancelListener(DeleteImageClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
