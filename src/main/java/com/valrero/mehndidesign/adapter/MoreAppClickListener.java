/*
 * Opens MoreAppHomeActivity for a tapped app. It first stores the AppInfo in
 * AppState.selectedDesign and sets ApiUrls.applicationApiUrl from the app's menu URL, so that
 * shared state is in place before startActivity. The log lines only echo the URLs and list key.
 */
package com.valrero.mehndidesign.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.valrero.mehndidesign.MoreAppHomeActivity;
import com.valrero.mehndidesign.model.AppInfo;
import com.valrero.mehndidesign.util.ApiUrls;
import com.valrero.mehndidesign.util.AppState;

class MoreAppClickListener implements View.OnClickListener {
	final MoreAppAdapter adapter;
	final AppInfo model;

	MoreAppClickListener(MoreAppAdapter adapter, AppInfo model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		try {
			AppState.selectedDesign = model;
			// Spaces become %20, for example "a b" turns into "a%20b". No other character is
			// encoded.
			ApiUrls.applicationApiUrl = AppState.selectedDesign.getMenuUrl().replace(" ", "%20");
			Log.e(MoreAppAdapter.TAG, "BING_FASHIONDRESSIDEAS : " + ApiUrls.apiDataUrl);
			Log.e(MoreAppAdapter.TAG, "HOME_MENU : " + ApiUrls.applicationApiUrl);
			Log.e(MoreAppAdapter.TAG, "MENU_LIST_KEY : " + AppState.listKey);
			Intent i = new Intent(adapter.activity, MoreAppHomeActivity.class);
			adapter.activity.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
