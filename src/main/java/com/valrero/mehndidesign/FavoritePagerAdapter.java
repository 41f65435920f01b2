/*
 * Reads the page count live from AppState.favoriteImages on every call, so the list must not
 * change without the pager being told. Each page is a new ZoomImageView that Picasso fills with
 * the favourite's image, showing a loader image until it arrives and a no-data image on error.
 * Taps go to an ImageTapListener built on this adapter. The view itself is the page key, so
 * isViewFromObject compares identity and destroyItem removes that same view.
 */
package com.valrero.mehndidesign;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.valrero.mehndidesign.model.FavoriteModel;
import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.view.ZoomImageView;

/**
 * One zoomable page for each favourite, loading the row's contentUrl.
 */
class FavoritePagerAdapter extends PagerAdapter {

	final ViewFavoriteImageActivity activity;

	FavoritePagerAdapter(final ViewFavoriteImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return (AppState.favoriteImages.size());
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		ZoomImageView imageView = new ZoomImageView(container.getContext());
		// Any failure here, such as a bad cast or a missing contentUrl, is only printed; the view
		// is then returned without having been added to the container.
		try {
			FavoriteModel favorite = (FavoriteModel) AppState.favoriteImages.get(position);
			Picasso.with(activity).load(favorite.getRow().getString("contentUrl"))
					.error(R.mipmap.ic_no_data_available)
					.placeholder(R.mipmap.bg_loader_big)
					.into(imageView);
			imageView.setOnDoubleTapListener(new ImageTapListener(this));
			container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (imageView);
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position, final Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(final View view, final Object object) {
		return (view == object);
	}

}
