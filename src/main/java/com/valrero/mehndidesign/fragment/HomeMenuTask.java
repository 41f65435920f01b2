/*
 * Drives HomeMenuTask through the AsyncTask lifecycle. onPreExecute shows a progress dialog the
 * user cannot dismiss and clears AppState.categoryImages. homeCategories is cleared only once a
 * response has been fetched and its array found. doInBackground stores the raw response text, and
 * onPostExecute closes the dialog, parses it and calls HomeFragment.showMenu. The raw overrides
 * only cast and hand off to fetchMenu and parseMenu.
 */
package com.valrero.mehndidesign.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.valrero.mehndidesign.network.HttpHelper;
import com.valrero.mehndidesign.util.ApiUrls;
import com.valrero.mehndidesign.util.AppState;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Downloads the menu JSON off the main thread and fills AppState.homeCategories for the given
 * fragment.
 */
class HomeMenuTask extends AsyncTask {
    final HomeFragment fragment;
    ProgressDialog progressDialog;
    String result;

    HomeMenuTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs off the main thread and ignores params. If getResponse throws, result stays null and
     * parseMenu leaves the existing list untouched.
     */
    protected Void fetchMenu(String... params) {
        try {
            Log.e(HomeFragment.TAG, "HOME_MENU : " + ApiUrls.applicationApiUrl);
            Log.e(HomeFragment.TAG, "MENU_LIST_KEY : " + AppState.listKey);
            this.result = HttpHelper.getResponse(ApiUrls.applicationApiUrl);
        } catch (Exception e) {
            progressDialog.cancel();
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Runs on the main thread after fetchMenu; the list under the key AppState.listKey
     * replaces AppState.homeCategories in order.
     */
    protected void parseMenu(Void unused) {
        super.onPostExecute(unused);
        progressDialog.cancel();

        try {
            if (this.result != null) {
                // A missing key throws before the clear below, so homeCategories keeps its old
                // entries and no grid is built.
                JSONArray menuArray = (new JSONObject(this.result)).getJSONArray(AppState.listKey);
                AppState.homeCategories.clear();
                int index = 0;

                // For 2 objects, entries 0 and 1 are appended, then index 2 equals the length and
                // showMenu runs once. A non-object entry throws midway, which leaves a partial
                // list and no grid.
                while (true) {
                    if (index >= menuArray.length()) {
                        fragment.showMenu();
                        break;
                    }

                    JSONObject item = menuArray.getJSONObject(index);
                    AppState.homeCategories.add(item);
                    ++index;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast works because HomeFragment passes a String[] to execute.
        return this.fetchMenu((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.parseMenu((Void) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = ProgressDialog.show(fragment.getActivity(), "", "Loading...", true, false);
        progressDialog.show();
        // This empties the fashion list. A later FashionHomeFragment then sees size 0 and
        // downloads again.
        AppState.categoryImages.clear();
    }
}
