/*
 * Holds the thumbnail and name label of one cell for SubMenuLoggingAdapter, looked up once from
 * the demo_images layout so that later binds of the recycled cell need no view search.
 */
package com.valrero.mehndidesign.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrero.mehndidesign.R;
import com.valrero.mehndidesign.widget.ClickableViewHolder;

public class SubMenuLoggingItemHolder extends ClickableViewHolder {
    final SubMenuLoggingAdapter adapter;
    ImageView image;
    TextView name;

    public SubMenuLoggingItemHolder(SubMenuLoggingAdapter adapter, View v) {
        super(adapter, v);
        this.adapter = adapter;
        image = (ImageView) v.findViewById(R.id.ivItemGridImage);
        name = (TextView) v.findViewById(R.id.tv_name);
    }
}
