/*
 * The request runs in the background, while the JSON is parsed on the main thread in
 * onPostExecute. A failed request gives null, which leaves the list and the grid as they were. A
 * parse error partway through the loop leaves the list partly filled, and showImages is then not
 * called.
 */
package com.valrero.mehndidesign;

import android.os.AsyncTask;

import com.valrero.mehndidesign.network.HttpHelper;
import com.valrero.mehndidesign.util.ApiUrls;
import com.valrero.mehndidesign.util.AppState;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the category's image list from ApiUrls.apiDataUrl; the array under
 * AppState.listKey replaces AppState.downloadedImages, then the grid is shown.
 */
class SubMenuImagesTask extends AsyncTask<Void, Void, String> {

	final SubMenuItemActivity activity;

	SubMenuImagesTask(final SubMenuItemActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(final Void... params) {
		try {
			return HttpHelper.getResponse(ApiUrls.apiDataUrl);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(final String result) {
		try {
			if (result != null) {
				final JSONArray images = new JSONObject(result).getJSONArray(AppState.listKey);
				// Cleared only after the array parsed, so images from an earlier category do not
				// remain ahead of the new ones.
				AppState.downloadedImages.clear();
				for (int i = 0; i < images.length(); i++) {
					AppState.downloadedImages.add(images.getJSONObject(i));
				}
				activity.showImages();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
