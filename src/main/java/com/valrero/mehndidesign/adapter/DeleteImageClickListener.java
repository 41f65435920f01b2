/*
 * Handles a tap on a saved image's delete button by asking for confirmation in a dialog built on
 * the adapter's activity; the Yes and No listeners are given this object, so they can reach its
 * adapter and path.
 */
package com.valrero.mehndidesign.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.valrero.mehndidesign.R;

class DeleteImageClickListener implements View.OnClickListener {
    final SaveImagesAdapter adapter;
    /**
     * Path of the saved image file this button belongs to, captured when the row is bound.
     */
    final String path;

    DeleteImageClickListener(SaveImagesAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setMessage(adapter.activity.getResources().getString(R.string.msg_delete));
        builder.setPositiveButton("Yes", new DeleteConfirmListener(this));
        builder.setNegativeButton("No", new CancelListener(this));
        builder.show();
    }
}
