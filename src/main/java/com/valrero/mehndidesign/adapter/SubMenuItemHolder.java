/*
 * Holds the thumbnail and name label of one sub-menu grid cell from the demo_images layout. They
 * are looked up once here so that SubMenuAdapter can bind them on every recycle without searching
 * again.
 */
package com.valrero.mehndidesign.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrero.mehndidesign.R;
import com.valrero.mehndidesign.widget.ClickableViewHolder;

public class SubMenuItemHolder extends ClickableViewHolder {
    final SubMenuAdapter adapter;
    ImageView image;
    TextView name;

    public SubMenuItemHolder(SubMenuAdapter adapter, View v) {
        super(adapter, v);
        this.adapter = adapter;
        image = (ImageView) v.findViewById(R.id.ivItemGridImage);
        name = (TextView) v.findViewById(R.id.tv_name);
    }
}
