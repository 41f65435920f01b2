/*
 * Shows sub-menu categories as a grid of named images, each item a JSONObject with name, image and
 * id keys. Binding fills a SubMenuItemHolder and attaches a SubMenuItemClickListener that holds
 * the item's JSON. When tapped, that listener reads the id to build the data URL and opens
 * SubMenuItemActivity.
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

public class SubMenuAdapter extends ClickableAdapter {
    Activity activity;
    private ArrayList items;

    public SubMenuAdapter(Activity activity, ArrayList items) {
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
        return new SubMenuItemHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ClickableViewHolder) holder, position);
    }

    public void bindItem(ClickableViewHolder holder, int position) {
        SubMenuItemHolder viewHolder = (SubMenuItemHolder) holder;
        try {
            JSONObject object = (JSONObject) items.get(position);

            // Each cell is a quarter of the screen height, for example 1920 / 4 = 480 px.
            viewHolder.image.getLayoutParams().height = AppState.screenHeight / 4;
            // getString throws when the name key is missing, and that skips the image load and the
            // listener for this row.
            viewHolder.name.setText(object.getString("name") + "");

            // Spaces in the image URL become %20 before loading, for example "my pic.jpg" turns
            // into "my%20pic.jpg".
            Picasso.with(activity).load(((JSONObject) items.get(position)).getString("image").replace(" ", "%20")).error(R.mipmap
                    .ic_no_data_available).placeholder(R.mipmap.ic_default_lodaer).into(viewHolder.image);

            // The listener keeps the JSON object rather than the position, so it stays tied to
            // this item's data.
            viewHolder.image.setOnClickListener(new SubMenuItemClickListener(this, object));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
