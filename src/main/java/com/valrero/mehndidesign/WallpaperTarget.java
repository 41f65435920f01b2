/*
 * Picasso target that, once a bitmap loads, saves it under the given file name through the details
 * activity. It then opens a chooser for ACTION_ATTACH_DATA on the saved URI, typed image/jpg and
 * granting read access to it. Load failures and the prepare step do nothing.
 */
package com.valrero.mehndidesign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class WallpaperTarget implements Target {

	final DetailsActivity activity;
	final String fileName;

	WallpaperTarget(final DetailsActivity activity, final String fileName) {
		this.activity = activity;
		this.fileName = fileName;
	}

	@Override
	public void onBitmapFailed(final Drawable drawable) {
	}

	@Override
	public void onBitmapLoaded(final Bitmap image, final Picasso.LoadedFrom loadedFrom) {
		try {
			final Uri imageUri = activity.saveBitmap(image, fileName);

			final Intent wallpaperIntent = new Intent(Intent.ACTION_ATTACH_DATA);
			wallpaperIntent.setDataAndType(imageUri, "image/jpg");
			wallpaperIntent.putExtra("mimeType", "image/jpg");
			wallpaperIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// Any failure while saving or starting the chooser is only printed.
			activity.startActivity(Intent.createChooser(wallpaperIntent, "Set As Wallpaper"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onPrepareLoad(final Drawable drawable) {
	}

}
