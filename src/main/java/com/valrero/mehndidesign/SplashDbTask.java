/*
 * Runs the file check off the main thread. The asset stream is stored in the static
 * SplashActivity.databaseStream just before DatabaseCopier.copyDatabase is called. Any failure is
 * only printed, and onPostExecute starts the splash delay either way, so the app moves on even
 * when no copy was made.
 */
package com.valrero.mehndidesign;

import android.os.AsyncTask;

import com.valrero.mehndidesign.database.DatabaseCopier;
import com.valrero.mehndidesign.database.DatabaseHelper;

import java.io.File;

/**
 * On the first run copies the bundled favourites database from assets, then starts the splash
 * delay.
 */
class SplashDbTask extends AsyncTask<Void, Void, Void> {

	final SplashActivity activity;

	SplashDbTask(final SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(final Void... params) {
		try {
			final File database = new File(DatabaseHelper.DATABASE_PATH);
			if (!database.exists()) {
				// The databases directory may not exist yet on a first install, so it is created
				// before the copy writes into it.
				database.getParentFile().mkdirs();
				SplashActivity.databaseStream = activity.getAssets().open("mehndidesign.sql");
				DatabaseCopier.copyDatabase();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return(null);
	}

	@Override
	protected void onPostExecute(final Void result) {
		activity.startDelayedNavigation();
	}

}
