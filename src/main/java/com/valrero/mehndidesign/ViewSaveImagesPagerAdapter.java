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

    private Activity activity1;
    final ViewSaveImagesActivity activity;

    ViewSaveImagesPagerAdapter(final ViewSaveImagesActivity activity,Activity activity1) {
        this.activity = activity;
        this.activity1 = activity1;
    }

    @Override
    public int getCount() {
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

        ZoomImageView imageLayout = new ZoomImageView(container.getContext());
        try {
            String imageUri = AppState.savedImagePaths.get(position);

            Picasso.with(activity1).load(new File(imageUri))
                    .error(R.mipmap.ic_no_data_available)
                    .placeholder(R.mipmap.bg_loader_big)
                    .into(imageLayout);

            // attach the image view to viewPager
            container.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return (imageLayout);
    }

}
