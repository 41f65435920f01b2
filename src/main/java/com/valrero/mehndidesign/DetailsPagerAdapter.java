package com.valrero.mehndidesign;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.view.ZoomImageView;

class DetailsPagerAdapter extends PagerAdapter {
	private Activity activity1;
    final DetailsActivity activity;

	DetailsPagerAdapter(final DetailsActivity activity, Activity activity1) {
		this.activity = activity;
        this.activity1 = activity1;
	}

	@Override
	public int getCount() {
		return (AppState.downloadedImages.size());
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		return (createDetailPage(container, position));
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position, final Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(final View view, final Object object) {
		return (view == object);
	}

	public View createDetailPage(final ViewGroup container, final int position) {
        String imageCode="";
        Log.e(DetailsActivity.TAG, " instantiateItem : ----------------------------------------------->");
        ZoomImageView imageLayout = new ZoomImageView(container.getContext());
		try {
			imageLayout.setTag(AppState.downloadedImages.get(position).getString("imageId"));
            imageCode = AppState.downloadedImages.get(position).getString("contentUrl");
            // The pager makes the neighbouring pages too; only the page on screen sets the link.
            if (position == activity.viewPager.getCurrentItem())
                activity.linkText.setText(""+imageCode);
				Picasso.with(activity1).load(Uri.parse(AppState.downloadedImages.get(position).getString("contentUrl")))
						.error(R.mipmap.ic_no_data_available)
						.placeholder(R.mipmap.bg_loader_big)
						.into(imageLayout);

				imageLayout.setOnDoubleTapListener(new DetailsPageTapListener(this));
			container.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (imageLayout);
	}

}
