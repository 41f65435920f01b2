package com.valrero.mehndidesign;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.view.ExtendedViewPager;

/**
 * Pages through the favourites in AppState.favoriteImages, starting at AppState.selectedPosition.
 * ImageTapListener calls toggleToolbar on a single tap and hideToolbar on a double tap.
 */
public class ViewFavoriteImageActivity extends AppCompatActivity {

    Toolbar toolbar;
    ExtendedViewPager viewPager;

    /**
     * Shows the toolbar when it is hidden and hides it when it shows.
     */
    final void toggleToolbar() {
        toolbar.setVisibility(toolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the toolbar.
     */
    final void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_images);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) toolbar.findViewById(R.id.tv_menu_title)).setText(R.string.favorite_image);
        toolbar.findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        viewPager = (ExtendedViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FavoritePagerAdapter(this));
        viewPager.setCurrentItem(AppState.selectedPosition);
    }
}
