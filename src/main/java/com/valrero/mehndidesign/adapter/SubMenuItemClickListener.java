/*
 * Opens SubMenuItemActivity for a tapped category. It first stores the category in
 * AppState.selectedCategory, empties AppState.downloadedImages and points ApiUrls.apiDataUrl at
 * the category's data endpoint, so that shared state is ready before the activity starts.
 */
package com.valrero.mehndidesign.adapter;

import android.content.Intent;
import android.view.View;

import com.valrero.mehndidesign.SubMenuItemActivity;
import com.valrero.mehndidesign.util.ApiUrls;
import com.valrero.mehndidesign.util.AppState;

import org.json.JSONObject;

class SubMenuItemClickListener implements View.OnClickListener {
    final SubMenuAdapter adapter;
    final JSONObject item;

    SubMenuItemClickListener(SubMenuAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            AppState.selectedCategory = item;
            AppState.downloadedImages.clear();
            // The URL ends in the id and a slash, for example id 12 gives ".../api_data/12/". A
            // missing id throws, and no activity starts.
            ApiUrls.apiDataUrl = "http://catalog.example/HomeProducts/public/api/api_data/" + item.getString("id") + "/";
            Intent i = new Intent(adapter.activity.getApplicationContext(), SubMenuItemActivity.class);
            adapter.activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
