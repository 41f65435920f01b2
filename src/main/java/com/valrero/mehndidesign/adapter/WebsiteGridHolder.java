/*
 * Caches the views of one image grid cell from the demo_images layout. These are the thumbnail, a
 * name label, and an option row holding website, save, share and favorite buttons. ImageAdapter
 * shows the option row, hides the name, sets the heart icon and gives each button its own
 * listener.
 */
package com.valrero.mehndidesign.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrero.mehndidesign.R;
import com.valrero.mehndidesign.widget.ClickableViewHolder;

public class WebsiteGridHolder extends ClickableViewHolder {
    final ImageAdapter adapter;
    LinearLayout optionMenu;
    ImageView websiteButton;
    ImageView favoriteButton;
    ImageView shareButton;
    ImageView saveButton;
    ImageView image;
    TextView name;

    public WebsiteGridHolder(ImageAdapter adapter, View v) {
        super(adapter, v);
        this.adapter = adapter;
        image = (ImageView) v.findViewById(R.id.ivItemGridImage);
        // The sub-menu adapters use the same layout and fill this label, so it is kept here even
        // though ImageAdapter hides it.
        name = (TextView) v.findViewById(R.id.tv_name);
        optionMenu = (LinearLayout) v.findViewById(R.id.ll_option_menu);
        websiteButton = (ImageView) v.findViewById(R.id.btn_website);
        saveButton = (ImageView) v.findViewById(R.id.btn_save);
        shareButton = (ImageView) v.findViewById(R.id.btn_share);
        favoriteButton = (ImageView) v.findViewById(R.id.btn_favorite);
    }
}
