/*
 * Carries out a confirmed favorite deletion by closing the dialog and then removing the favorite
 * from the database and from both in-memory lists.
 */
package com.valrero.mehndidesign.adapter;

import android.content.DialogInterface;

import com.valrero.mehndidesign.util.AppState;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final FavoriteDeleteListener parent;

    ConfirmDeleteListener(FavoriteDeleteListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        parent.adapter.favoriteDb.deleteFavorite(parent.model.getId());
        // remove(Object) matches by equals, which FavoriteModel does not override, so these two
        // calls remove this exact instance.
        parent.adapter.items.remove(parent.model);
        AppState.favoriteImages.remove(parent.model);
        parent.adapter.notifyDataSetChanged();
    }
}
