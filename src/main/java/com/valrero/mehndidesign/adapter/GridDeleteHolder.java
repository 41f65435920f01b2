/*
 * Holds the thumbnail and delete icon of one SaveImagesAdapter grid cell. They are looked up once
 * when the holder is created, so binding does not have to search the view tree again.
 */
package com.valrero.mehndidesign.adapter;

import android.view.View;
import android.widget.ImageView;

import com.valrero.mehndidesign.R;
import com.valrero.mehndidesign.widget.ClickableViewHolder;

public class GridDeleteHolder extends ClickableViewHolder {
    final SaveImagesAdapter adapter;
    ImageView image;
    ImageView deleteButton;

    public GridDeleteHolder(SaveImagesAdapter adapter, View v) {
        super(adapter, v);
        this.adapter = adapter;
        image = (ImageView) v.findViewById(R.id.ivItemGridImage);
        deleteButton = (ImageView) v.findViewById(R.id.iv_delete);
    }
}
