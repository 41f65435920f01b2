/*
 * Keeps the details screen's favourite heart and link text in step with the pager. While a page
 * scrolls, it opens the favourite database and checks the encoded URL of that position's entry in
 * AppState.downloadedImages. It picks the filled or empty heart to match, then closes the
 * database. When a page is selected, it shows that entry's contentUrl in the link text.
 */
package com.valrero.mehndidesign;

import android.support.v4.view.ViewPager;

import com.valrero.mehndidesign.util.AppState;

class DetailsPageChangeListener implements ViewPager.OnPageChangeListener {

	final DetailsActivity activity;

	DetailsPageChangeListener(final DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
		try {
			activity.favoriteDb.open();
			if(activity.favoriteDb.isFavorite(AppState.encodeUrl(AppState.downloadedImages.get(position).toString()))==true)
				activity.favoriteButton.setImageResource(R.mipmap.ic_filled_heart);
			else
				activity.favoriteButton.setImageResource(R.mipmap.ic_un_filled_heart);
			activity.favoriteDb.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPageSelected(int position) {
		try {
			activity.linkText.setText("" + AppState.downloadedImages.get(position).getString("contentUrl"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
