/*
 * Downloads the terms text in the background, then on the main thread saves it in Prefs and marks
 * the terms as accepted. It then asks the home activity to show them and starts a HomeAppListTask
 * with flag "0", so no promotion dialog appears. Arguments passed to execute are not read.
 */
package com.valrero.mehndidesign;

import android.os.AsyncTask;

import com.valrero.mehndidesign.util.Prefs;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

class TermsFetchTask extends AsyncTask<String, Void, Void> {

	/**
	 * Accumulated response, with a newline after each line; it is emptied on failure and stored as
	 * it stands either way.
	 */
	StringBuilder content = new StringBuilder();

	final HomeActivity activity;

	TermsFetchTask(final HomeActivity activity) {
		this.activity = activity;
	}

	protected Void fetchTerms(final String... params) {
		try {
			final DefaultHttpClient httpclient = new DefaultHttpClient();
			final HttpGet httpget = new HttpGet("http://moreapps.example/Home_products/Fashion%20Dresses%20Ideas/Terms.txt");
			final HttpEntity entity = httpclient.execute(httpget).getEntity();

			InputStream instream = new BufferedHttpEntity(entity).getContent();

			BufferedReader in = new BufferedReader(new InputStreamReader(instream));
			String sResponse;
			while ((sResponse = in.readLine()) != null) {
				content = content.append(sResponse + "\n");
			}
			httpclient.getConnectionManager().shutdown();

		} catch (Exception e) {
			e.printStackTrace();
			// Partial terms are not stored, so HomeActivity fetches them again.
			content.setLength(0);
		}
		return(null);
	}

	protected void onTermsFetched(final Void result) {
		super.onPostExecute(result);
		try {
			// These steps run even when the fetch failed, so the accepted key is set and the app
			// list task started regardless of what content holds.
			Prefs.putString(activity, Prefs.KEY_TERMS_ACCEPTED, "true");
			Prefs.putString(activity, "term_condition", content.toString());
			activity.showTermCondition();
			new HomeAppListTask(activity).execute("0");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Void doInBackground(String... params) {
		return(fetchTerms(params));
	}

	@Override
	protected void onPostExecute(final Void result) {
		onTermsFetched(result);
	}

}
