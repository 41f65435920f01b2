/*
 * Runs the download off the main thread and reports on it. A file that already exists is returned
 * untouched, with no network use. That means sharing an already saved image needs no download. A
 * null result always means failure and leads to the failure toast. Otherwise the share flag picks
 * between opening the share chooser and a success toast.
 */
package com.valrero.mehndidesign;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads an image of the grid to the given path, unless it is already there, then either says
 * so or shares the file.
 */
class SubMenuDownloadTask extends AsyncTask<String, Void, File> {

	final SubMenuItemActivity activity;
	final boolean share;

	SubMenuDownloadTask(final SubMenuItemActivity activity, final boolean share) {
		this.activity = activity;
		this.share = share;
	}

	@Override
	protected File doInBackground(final String... paths) {
		final File file = new File(paths[1]);
		try {
			if (!file.exists()) {
				try (final InputStream input = new URL(paths[0]).openStream();
						final OutputStream output = new FileOutputStream(file)) {
					final byte[] data = new byte[8192];
					int count;
					while ((count = input.read(data)) != -1) {
						output.write(data, 0, count);
					}
				}
			}
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			// Without this a partial file would pass the exists() check in
			// SubMenuItemActivity.onItemClick and count as already saved.
			file.delete();
			return null;
		}
	}

	@Override
	protected void onPostExecute(final File file) {
		if (file == null) {
			Toast.makeText(activity, "Download failed.", Toast.LENGTH_SHORT).show();
			return;
		}
		if (share) {
			activity.shareFile(file);
		} else {
			Toast.makeText(activity, "Download successfully.", Toast.LENGTH_SHORT).show();
		}
	}

}
