/*
 * Uses the same activity_view_images layout as the favourites viewer, but titled with
 * R.string.save and with ViewSaveImagesBackClickListener on the back button. The pager adapter
 * receives this activity as both of its arguments.
 */
package com.valrero.mehndidesign;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.view.ExtendedViewPager;

/**
 * Pages through the saved images in AppState.savedImagePaths, starting at AppState.selectedPosition.
 */
public class ViewSaveImagesActivity extends AppCompatActivity {

    ExtendedViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_images);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) toolbar.findViewById(R.id.tv_menu_title)).setText(R.string.save);
        toolbar.findViewById(R.id.iv_back).setOnClickListener(new ViewSaveImagesBackClickListener(this));
        viewPager = (ExtendedViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new ViewSaveImagesPagerAdapter(this, this));
        // Must follow setAdapter, since the pager has no pages before that and the position would
        // be lost.
        viewPager.setCurrentItem(AppState.selectedPosition);
    }
}
