/*
 * Holds the views of one favorites grid cell from the favorite_images layout. The thumbnail and
 * delete icon are looked up once here, and FavoritesAdapter then sets their size, image and
 * listeners on each bind.
 */
package com.valrero.mehndidesign.adapter;

import android.view.View;
import android.widget.ImageView;

import com.valrero.mehndidesign.R;
import com.valrero.mehndidesign.widget.ClickableViewHolder;

public class FavoriteItemHolder extends ClickableViewHolder {
    final FavoritesAdapter adapter;
    ImageView image;
    ImageView deleteButton;

    public FavoriteItemHolder(FavoritesAdapter adapter, View v) {
        super(adapter, v);
        this.adapter = adapter;
        image = (ImageView) v.findViewById(R.id.ivItemGridImage);
        deleteButton = (ImageView) v.findViewById(R.id.iv_delete);
    }
}
