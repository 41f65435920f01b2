/*
 * Shows saved image files in a RecyclerView, one row per path string in the images list. Library
 * create and bind calls are forwarded to createHolder and bindHolder, which inflate the
 * save_images layout into a GridDeleteHolder, load the file with Picasso and set one listener to
 * open the image and one on the delete button for its path. The activity and images fields are
 * package-visible so those listeners can reach the activity for dialogs and for starting
 * activities.
 */
package com.valrero.mehndidesign.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.squareup.picasso.Picasso;
import com.valrero.mehndidesign.R;
import com.valrero.mehndidesign.widget.ClickableAdapter;
import com.valrero.mehndidesign.widget.ClickableViewHolder;
import com.valrero.mehndidesign.util.AppState;

import java.io.File;
import java.util.ArrayList;

public class SaveImagesAdapter extends ClickableAdapter {

    Activity activity;
    /**
     * Raw list whose elements must be String file paths; bindHolder casts each one, and a
     * non-String element throws inside the try, so it is only printed and the row keeps its old
     * content.
     */
    ArrayList images;
    private int screenWidth ;

    public SaveImagesAdapter(Activity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
        // Width in pixels of the default display, e.g. 1080 on a 1080 by 1920 screen.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        screenWidth = screenSize.x;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public ClickableViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.save_images, parent, false);
        return new GridDeleteHolder(this, view);
    }

    // Library bind entry point, forwards to the typed version
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ClickableViewHolder) holder, position);
    }

    public void bindHolder(ClickableViewHolder holder, final int position) {
        GridDeleteHolder viewHolder = (GridDeleteHolder) holder;
        try {
            final String path = (String) images.get(position);
            // Row height is a quarter of AppState.screenHeight by integer division, e.g. 1920 / 4
            // = 480 px; while screenHeight is still 0 the row gets height 0.
            viewHolder.image.getLayoutParams().height = AppState.screenHeight/4;
            // Picasso shows the loader image while decoding and the no-data image if the file is
            // missing or can't be decoded.
            Picasso.with(activity).load(new File(path)).error(R.mipmap.ic_no_data_available).placeholder(R.mipmap.bg_loader_big).into(viewHolder.image);
            // New listeners are made on each bind because holders are recycled; each captures the
            // position and path of the row now shown.
            viewHolder.image.setOnClickListener(new OpenImageClickListener(this, position));
            viewHolder.deleteButton.setOnClickListener(new DeleteImageClickListener(this, path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Library create entry point, forwards to the typed version
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createHolder(parent, viewType);
    }
}
