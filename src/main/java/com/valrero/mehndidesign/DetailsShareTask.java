/*
 * Downloads the image at paths[0] to the file at paths[1] while a progress dialog shows the
 * percentage, then shares the file through DetailsActivity. onPreExecute opens dialog 0.
 * doInBackground runs downloadFile, whose publishProgress strings reach updateProgress on the main
 * thread. onPostExecute closes the dialog, toasts the result and shares the file if it exists. The
 * result is the success text, the failure text (the file is then deleted) or null when the file
 * was already on disk and nothing was fetched.
 */
package com.valrero.mehndidesign;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class DetailsShareTask extends AsyncTask<String, String, String> {

	String filePath="";
	String fileName;

	File file;

	final DetailsActivity activity;

	DetailsShareTask(final DetailsActivity activity) {
		this.activity = activity;
	}

	/**
	 * paths[0] is the image URL and paths[1] the local target path; the fields file and filePath
	 * are read back later by onDownloadFinished.
	 */
	protected String downloadFile(final String... paths) {
		try {
			final URL url = new URL(paths[0]);

			fileName = url.getPath();
			file = new File(paths[1]);

			// Keeps only the last path segment, e.g. "/images/a1.jpg" becomes "a1.jpg".
			fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
			Log.e(DetailsActivity.TAG, " file "+file.getAbsolutePath());
			// An existing file skips the network entirely and falls through to return null, so it
			// is shared again without a toast.
			if(!file.exists()) {
				final URLConnection connection = url.openConnection();
				connection.connect();
				final int fileLength = connection.getContentLength();
				filePath = file.getAbsolutePath();
				if (!file.exists())
					file.createNewFile();
				try (final InputStream input = new BufferedInputStream(url.openStream(), 8192);
						final OutputStream output = new FileOutputStream(file)) {

					final byte data[] = new byte[1024];
					long total = 0;
					int count;
					while ((count = input.read(data)) != -1) {
						// The percentage is computed in long: 512000 of 1024000 bytes gives
						// 51200000 / 1024000 = 50, sent as the string "50".
						total += count;
						// publishing the progress....
						publishProgress("" + (int) (total * 100 / fileLength));
						output.write(data, 0, count);
					}
					output.flush();
				}
				return("Download successfully.");
			}
		} catch (Exception e) {
			Log.e("Error: ", e.getMessage());
			// A partly written file would pass for the whole image on the next share.
			if (file != null)
				file.delete();
			return("Download failed.");
		}
		return(null);
	}

	protected void onDownloadFinished(final String result) {
		try {
			// Id 0 pairs with the showDialog(0) in onPreExecute.
			activity.dismissDialog(0);
			activity.progressDialog.cancel();
			if (result != null)
				Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
			// After a failure the file was deleted, so nothing is shared; after a skipped download
			// the existing file is shared.
			if (file.exists())
				activity.shareFile(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void updateProgress(final String... params) {
		// Parses the whole-number string built by publishProgress in downloadFile.
		activity.progressDialog.setProgress(Integer.parseInt(params[0]));
	}

	@Override
	protected String doInBackground(String... params) {
		return(downloadFile(params));
	}

	@Override
	protected void onPostExecute(final String result) {
		onDownloadFinished(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showDialog(0);
	}

	@Override
	protected void onProgressUpdate(String... values) {
		updateProgress(values);
	}

}
