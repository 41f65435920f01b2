/*
 * Opens SubMenuItemActivity for a tapped category after preparing shared state: it stores the
 * category in AppState.selectedCategory, clears AppState.downloadedImages and sets
 * ApiUrls.apiDataUrl from the category id. The order matters because the activity is started only
 * after those static fields are written.
 */
package com.valrero.mehndidesign.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.valrero.mehndidesign.SubMenuItemActivity;
import com.valrero.mehndidesign.util.ApiUrls;
import com.valrero.mehndidesign.util.AppState;

import org.json.JSONObject;

class SubMenuLoggingItemListener implements View.OnClickListener {
    final SubMenuLoggingAdapter adapter;
    final JSONObject item;

    SubMenuLoggingItemListener(SubMenuLoggingAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            AppState.selectedCategory = item;
            AppState.downloadedImages.clear();
            // The URL ends in the id and a slash, for example id 7 gives ".../api_data/7/". A
            // missing id throws, so nothing is logged or started.
            ApiUrls.apiDataUrl = "http://catalog.example/HomeProducts/public/api/api_data/" + item.getString("id") + "/";

            Log.e(SubMenuLoggingAdapter.TAG, "BING_FASHIONDRESSIDEAS : " + ApiUrls.apiDataUrl);

            Intent i = new Intent(adapter.activity.getApplicationContext(), SubMenuItemActivity.class);
            adapter.activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
