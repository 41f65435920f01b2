/*
 * Downloads a JSON list of apps in the background and, on the main thread, turns it into the
 * shared app lists and, optionally, a full-screen promotion dialog. The single execute argument is
 * a flag: with "1", one entry picked by a rotating index stored in Prefs is shown in the dialog,
 * unless the launching intent carries a MORE_APP extra. Every entry whose Package differs from
 * this app's package name goes into AppState.moreApps. The matching entry becomes both
 * AppState.currentDesign and AppState.selectedDesign.
 */
package com.valrero.mehndidesign;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valrero.mehndidesign.model.AppInfo;
import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.util.Prefs;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

class HomeAppListTask extends AsyncTask<String, Void, Void> {

	/**
	 * Response text, with a newline appended after each line read; it stays empty if the request
	 * fails early, and then applyAppList does nothing.
	 */
	StringBuilder content = new StringBuilder();
	String showMoreAppFlag = "0";

	final HomeActivity activity;

	HomeAppListTask(final HomeActivity activity) {
		this.activity = activity;
	}


	protected Void fetchAppList(final String... params) {

		try {
			showMoreAppFlag = params[0];
				DefaultHttpClient httpclient = new DefaultHttpClient();
				HttpGet httpget = new HttpGet("http://moreapps.example/Home_products/Bing_Fashion_images.txt");

				HttpEntity entity = httpclient.execute(httpget).getEntity();
				InputStream input = new BufferedHttpEntity(entity).getContent();

				BufferedReader br = new BufferedReader(new InputStreamReader(input));
				String sResponse;
				while ((sResponse = br.readLine()) != null) {
					content = content.append(sResponse + "\n");
				}
				httpclient.getConnectionManager().shutdown();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (null);
	}

	protected void applyAppList(final Void result) {
		// Called from onPostExecute, so everything below runs on the main thread and may touch
		// views.
		super.onPostExecute(result);

		try {
			if (content != null && content.length() != 0) {
				JSONArray ja = new JSONObject(content.toString()).getJSONArray("Applications");

				if (ja.length() > 0 && showMoreAppFlag.equals("1")) {
					// Rotating index: the stored value picks the entry, and the next value is
					// saved. With 3 entries and a stored 3, the index resets to 0, entry 0 is
					// shown and 1 is stored.
					int selectedApp = Prefs.getInt(activity, Prefs.KEY_APP_INDEX);
					if (selectedApp > ja.length() - 1)
						selectedApp = 0;
					JSONObject jo = ja.getJSONObject(selectedApp);
					Prefs.putInt(activity, Prefs.KEY_APP_INDEX, selectedApp+1);

					final String url = jo.getString("link");

					final Dialog dialog = new Dialog(activity);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.dlg_moreapp);
					dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
					dialog.setCancelable(true);
					dialog.setCanceledOnTouchOutside(false) ;

					// The dialog is still built and wired below even when it is cancelled here
					// instead of shown.
					if(activity.getIntent().getExtras()!=null&&activity.getIntent().getExtras().containsKey("MORE_APP")==true)
						dialog.cancel();
					else
						dialog.show();

					ImageView ivClose= (ImageView) dialog.findViewById(R.id.iv_close);
					ImageView ivAdds=(ImageView) dialog.findViewById(R.id.iv_ads);
					TextView txtAppName= (TextView) dialog.findViewById(R.id.tv_app_name);
					txtAppName.setText(jo.getString("name"));

					ivClose.setOnClickListener(new MoreAppCloseListener(this, dialog));

					ivAdds.setOnClickListener(new MoreAppOpenListener(this, dialog, url));

					Picasso.with(activity).load(jo.getString("advert"))
							.error(R.mipmap.ic_no_data_available)
							.into(ivAdds);
				}

				// Cleared before refilling, so repeated runs do not duplicate entries.
				AppState.moreApps.clear();


				for(int i = 0; i < ja.length(); i++) {
					JSONObject jo = ja.getJSONObject(i);
					// Spaces in the api value are replaced with %20 before the entry is stored.
					if(jo.getString("Package").equals(activity.getPackageName())==false)

						AppState.moreApps.add(new AppInfo(jo.getString("name"), jo.getString("icon"), jo.getString("link"), jo.getString("api").replace(" ", "%20"), jo.getString("Package"),jo.getString("short_description"),jo.getString("title")));
					else {

						AppState.currentDesign = new AppInfo(jo.getString("name"), jo.getString("icon"), jo.getString("link"), jo.getString("api").replace(" ", "%20"), jo.getString("Package"), jo.getString("short_description"), jo.getString("title"));
						AppState.selectedDesign = AppState.currentDesign;
						Log.e(HomeActivity.logTag, "------------------------------------------>");
						Log.e(HomeActivity.logTag, "" + AppState.currentDesign.toString());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Void doInBackground(String... params) {
		return(fetchAppList(params));
	}

	@Override
	protected void onPostExecute(final Void result) {
		applyAppList(result);
	}

}
