/*
 * Deletes an image once the user confirms: it closes the dialog, drops the path from the adapter's
 * list, deletes the file at that path and redraws the grid.
 */
package com.valrero.mehndidesign.adapter;

import android.content.DialogInterface;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteImageClickListener parent;

    DeleteConfirmListener(DeleteImageClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        parent.adapter.images.remove(parent.path);
        new File(parent.path).delete();
        parent.adapter.notifyDataSetChanged();
    }
}
