/*
 * Starts ViewSaveImagesActivity when a saved image's thumbnail is tapped, leaving the chosen index
 * in the shared AppState.selectedPosition field.
 */
package com.valrero.mehndidesign.adapter;

import android.content.Intent;
import android.view.View;

import com.valrero.mehndidesign.ViewSaveImagesActivity;
import com.valrero.mehndidesign.util.AppState;

class OpenImageClickListener implements View.OnClickListener {
    final SaveImagesAdapter adapter;
    /**
     * Adapter index captured at bind time; it stays fixed if the list changes before the tap.
     */
    final int position;

    OpenImageClickListener(SaveImagesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // The Intent carries no extras, so the chosen index is left in this static field
            // instead, and it is set before the activity is started.
            AppState.selectedPosition  = position;
            Intent i = new Intent(adapter.activity.getApplicationContext(), ViewSaveImagesActivity.class);
            adapter.activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
