/*
 * Pager adapter for the saved-images screen that builds one zoomable image page per path in
 * AppState.savedImagePaths. Each page loads its local file through Picasso with placeholder and
 * error images and is added to the container. The view itself is the page key, compared by
 * identity in isViewFromObject and removed in destroyItem.
 */
package com.valrero.mehndidesign;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.view.ZoomImageView;

import java.io.File;

class ViewSaveImagesPagerAdapter extends PagerAdapter {

    private Activity context;
    final ViewSaveImagesActivity activity;

    ViewSaveImagesPagerAdapter(final ViewSaveImagesActivity activity,Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count follows the shared list, so the adapter must be notified when that list
        // changes before the pager reads it again.
        return (AppState.savedImagePaths.size());
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        return (createPageView(container, position));
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return (view == object);
    }

    /*
     *  Bind UI of viewpager item and create view
     */
    public View createPageView(final ViewGroup container, final int position) {

        ZoomImageView imageView = new ZoomImageView(container.getContext());
        try {
            String imageUri = AppState.savedImagePaths.get(position);

            Picasso.with(context).load(new File(imageUri))
                    .error(R.mipmap.ic_no_data_available)
                    .placeholder(R.mipmap.bg_loader_big)
                    .into(imageView);

            // attach the image view to viewPager
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        } catch (Exception e) {
            // A failure before addView leaves the returned view unattached, yet the pager still
            // receives it.
            e.printStackTrace();
        }

        return (imageView);
    }

}
