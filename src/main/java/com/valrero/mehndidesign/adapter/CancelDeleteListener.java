/*
 * Closes the favorite-delete confirmation dialog when its "No" button is pressed, leaving the
 * database and lists untouched.
 */
package com.valrero.mehndidesign.adapter;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final FavoriteDeleteListener parent;

    CancelDeleteListener(FavoriteDeleteListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
