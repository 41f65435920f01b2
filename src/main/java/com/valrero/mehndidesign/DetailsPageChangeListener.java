package com.valrero.mehndidesign;

import android.support.v4.view.ViewPager;

import com.valrero.mehndidesign.util.AppState;

class DetailsPageChangeListener implements ViewPager.OnPageChangeListener {

	final DetailsActivity activity;

	DetailsPageChangeListener(final DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(final int arg0, final float arg1, final int arg2) {
		try {
			activity.favoriteDb.open();
			if(activity.favoriteDb.isFavorite(AppState.encodeUrl(AppState.downloadedImages.get(arg0).toString()))==true)
				activity.favoriteButton.setImageResource(R.mipmap.ic_filled_heart);
			else
				activity.favoriteButton.setImageResource(R.mipmap.ic_un_filled_heart);
			activity.favoriteDb.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPageSelected(int arg0) {
		try {
			activity.linkText.setText("" + AppState.downloadedImages.get(arg0).getString("contentUrl"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
