/*
 * Shows sub-menu categories as a grid of named images, like SubMenuAdapter, but attaches
 * SubMenuLoggingItemListener, which also logs the data URL it builds. Each item is a JSONObject
 * with name, image and id keys. Binding sizes the cell, sets the name, loads the image and stores
 * the item's JSON in the listener for use on tap.
 */
package com.valrero.mehndidesign.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.valrero.mehndidesign.R;
import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.widget.ClickableAdapter;
import com.valrero.mehndidesign.widget.ClickableViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class SubMenuLoggingAdapter extends ClickableAdapter {
    /**
     * This log tag is read by SubMenuLoggingItemListener.
     */
    static final String TAG = SubMenuLoggingAdapter.class.getSimpleName();
    Activity activity;
    private ArrayList items;

    public SubMenuLoggingAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ClickableViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(activity).inflate(R.layout.demo_images, parent, false);
        return new SubMenuLoggingItemHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ClickableViewHolder) holder, position);
    }

    public void bindItem(ClickableViewHolder holder, int position) {
        SubMenuLoggingItemHolder viewHolder = (SubMenuLoggingItemHolder) holder;
        try {
            JSONObject object = (JSONObject) items.get(position);

            // Each cell is a quarter of the screen height, for example 1920 / 4 = 480 px.
            viewHolder.image.getLayoutParams().height = AppState.screenHeight / 4;
            // A missing name key throws here, which skips the image load and the listener for this
            // row.
            viewHolder.name.setText(object.getString("name") + "");

            // Spaces in the image URL become %20 before loading, for example "a b.jpg" turns into
            // "a%20b.jpg".
            Picasso.with(activity).load(((JSONObject) items.get(position)).getString("image").replace(" ", "%20")).error(R.mipmap
                    .ic_no_data_available).placeholder(R.mipmap.ic_default_lodaer).into(viewHolder.image);

            viewHolder.image.setOnClickListener(new SubMenuLoggingItemListener(this, object));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
