/*
 * Pager adapter for the details screen that builds one zoomable image page per entry in
 * AppState.downloadedImages. Each page is tagged with the entry's imageId, filled by Picasso from
 * its contentUrl with placeholder and error images, and given a tap listener that drives the
 * activity's controls. The page is then added to the container, and the same view is returned as
 * the page key, which isViewFromObject compares by identity and destroyItem removes.
 */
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
	private Activity context;
    final DetailsActivity activity;

	DetailsPagerAdapter(final DetailsActivity activity, Activity context) {
		this.activity = activity;
        this.context = context;
	}

	@Override
	public int getCount() {
		// The page count follows the shared list, so the adapter must be notified whenever that
		// list changes size.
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
        String contentUrl="";
        Log.e(DetailsActivity.TAG, " instantiateItem : ----------------------------------------------->");
        ZoomImageView imageView = new ZoomImageView(container.getContext());
		try {
			imageView.setTag(AppState.downloadedImages.get(position).getString("imageId"));
            contentUrl = AppState.downloadedImages.get(position).getString("contentUrl");
            // The pager makes the neighbouring pages too; only the page on screen sets the link.
            if (position == activity.viewPager.getCurrentItem())
                activity.linkText.setText(""+contentUrl);
				Picasso.with(context).load(Uri.parse(AppState.downloadedImages.get(position).getString("contentUrl")))
						.error(R.mipmap.ic_no_data_available)
						.placeholder(R.mipmap.bg_loader_big)
						.into(imageView);

				imageView.setOnDoubleTapListener(new DetailsPageTapListener(this));
			container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (imageView);
	}

}
