/*
 * Background job that downloads the menu JSON for FashionHomeFragment. onPreExecute shows a
 * progress dialog the user cannot dismiss and empties AppState.categoryImages. doInBackground
 * stores the raw response in result. onPostExecute closes the dialog, copies the array into the
 * shared list and asks the fragment to show it. The raw AsyncTask overrides only cast their
 * arguments and hand off to fetchMenu and parseMenu.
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

class FashionMenuTask extends AsyncTask {
    final FashionHomeFragment fragment;
    ProgressDialog progressDialog;
    String result;

    FashionMenuTask(FashionHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs off the main thread. params is ignored, and the URL comes from
     * ApiUrls.applicationApiUrl. If getResponse throws, result stays null and parseMenu skips
     * parsing.
     */
    protected Void fetchMenu(String... params) {

        try {
            Log.e(FashionHomeFragment.TAG, "HOME_MENU : " + ApiUrls.applicationApiUrl);
            Log.e(FashionHomeFragment.TAG, "MENU_LIST_KEY : " + AppState.listKey);
            this.result = HttpHelper.getResponse(ApiUrls.applicationApiUrl);
        } catch (Exception e) {
            progressDialog.cancel();
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Main-thread step: the array under AppState.listKey replaces categoryImages, then the
     * grid is built.
     */
    protected void parseMenu(Void unused) {
        super.onPostExecute(unused);
        progressDialog.cancel();

        try {
            if (this.result != null) {
                // getJSONArray throws if the key is missing or does not hold an array. The catch
                // then leaves categoryImages empty, because onPreExecute already cleared it, and
                // showMenu is not called.
                JSONArray menuArray = (new JSONObject(this.result)).getJSONArray(AppState.listKey);
                AppState.categoryImages.clear();
                int index = 0;

                // For an array of 3 objects, indices 0, 1 and 2 are added in order, then index 3
                // reaches the length and showMenu runs once. A non-object entry throws partway
                // through, which leaves a partial list and no grid.
                while (true) {
                    if (index >= menuArray.length()) {
                        fragment.showMenu();
                        break;
                    }

                    JSONObject item = menuArray.getJSONObject(index);
                    AppState.categoryImages.add(item);
                    ++index;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast works because FashionHomeFragment passes a String[] to execute.
        return this.fetchMenu((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.parseMenu((Void) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The final false makes the dialog non-cancelable, so only parseMenu or the failure path
        // closes it.
        progressDialog = ProgressDialog.show(fragment.getActivity(), "", "Loading...", true, false);
        progressDialog.show();
        AppState.categoryImages.clear();
    }
}
