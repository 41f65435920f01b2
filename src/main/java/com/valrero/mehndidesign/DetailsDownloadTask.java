/*
 * Downloads one remote file on a background thread into a given local path while a progress dialog
 * in the details activity tracks it. execute takes the URL as its first argument and the target
 * file path as its second. onPreExecute shows dialog 0, and doInBackground streams the bytes,
 * publishing a percentage string after each chunk. onProgressUpdate parses that string into the
 * activity's progressDialog, and onPostExecute dismisses the dialog and shows the result message
 * as a toast.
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

class DetailsDownloadTask extends AsyncTask<String, String, String> {

	/**
	 * Last path segment of the URL, set by downloadFile; for a URL path of /a/b.jpg it becomes
	 * b.jpg.
	 */
	String fileName;

	final DetailsActivity activity;

	DetailsDownloadTask(final DetailsActivity activity) {
		this.activity = activity;
	}

	// Store the downloaded contents in the file system
	protected String downloadFile(final String... paths) {
		try {
			final URL url = new URL(paths[0]);

			fileName = url.getPath();
			fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
			final URLConnection connection = url.openConnection();
			connection.connect();
			final int fileLength = connection.getContentLength();
			final File file = new File(paths[1]);
			if (!file.exists())
				file.createNewFile();

			// download the file
			try (final InputStream input = new BufferedInputStream(url.openStream(), 8192);
					final OutputStream output = new FileOutputStream(file)) {

				final byte data[] = new byte[1024];
				long total = 0;
				int count;
				while ((count = input.read(data)) != -1) {
					total += count;
					// publishing the progress....
					publishProgress("" + (int) (total * 100 / fileLength));
					output.write(data, 0, count);
				}
				output.flush();
			}
			return("Download successfully.");

		} catch (Exception e) {
			Log.e("Error: ", e.getMessage());
			// A partly written file would count as already saved.
			new File(paths[1]).delete();
		}
		return("Download failed.");
	}

	protected void onDownloadFinished(final String result) {
		try {
			// Both dialog calls sit inside the try, so if either one throws, the error is only
			// printed and the toast is skipped.
			activity.dismissDialog(0);
			activity.progressDialog.cancel();
			if (result != null)
				Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void updateProgress(final String... params) {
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
