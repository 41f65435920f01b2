/*
 * Lists other apps, each an AppInfo, as rows of name, description and icon. Icon sizes come from
 * the screen width read once in the constructor. Tapping a row hands the AppInfo to
 * MoreAppClickListener, which stores it in shared state and opens MoreAppHomeActivity.
 */
package com.valrero.mehndidesign.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.squareup.picasso.Picasso;
import com.valrero.mehndidesign.R;
import com.valrero.mehndidesign.model.AppInfo;

import java.util.List;

/**
 * Adapter for the list of more apps
 */

public class MoreAppAdapter extends RecyclerView.Adapter {
	/**
	 * This log tag is also read by MoreAppClickListener.
	 */
	static final String TAG = MoreAppAdapter.class.getSimpleName();
	Activity activity;
	private List items;
	private int screenWidth;

	public MoreAppAdapter(Activity activity, List modelData) {
		// A null list is rejected up front, because getItemCount would otherwise throw when the
		// list first lays out.
		if (modelData == null) {
			throw new IllegalArgumentException("modelData must not be null");
		}
		this.activity = activity;
		this.items = modelData;

		Display display = ((WindowManager) activity.getSystemService(activity.WINDOW_SERVICE))
				.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// This is the pixel width of the default display, for example 1080, kept for the icon
		// sizing in bindItem.
		screenWidth = size.x;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}


	public MoreAppHolder createItemHolder(ViewGroup parent, int viewType) {
		View v;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		v = inflater.inflate(R.layout.row_more_app, parent, false);

		return new MoreAppHolder(v);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((MoreAppHolder) holder, position);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void bindItem(MoreAppHolder holder, int position) {
		try {
			AppInfo model = (AppInfo) items.get(position);

			holder.name.setText(model.getName());
			holder.description.setText(model.getDescription());

			// The icon view is a square 18% of the screen width, for example 1080 * 0.18 = 194.4,
			// cast down to 194 px.
			holder.image.getLayoutParams().width = (int) (screenWidth * 0.18);
			holder.image.getLayoutParams().height = (int) (screenWidth * 0.18);

			// Picasso resizes the image to 20% of the width, for example 216 px for 1080, a little
			// larger than the 194 px view it is drawn into.
			Picasso.with(activity).load(model.getImageUrl()).error(R.mipmap.ic_no_data_available)
					.placeholder(R.mipmap.ic_default_lodaer).resize((int) (screenWidth * 0.2), (int) (screenWidth * 0.2)).into(holder.image);

			// The click target is the whole row container, and the listener keeps the model itself
			// rather than the position.
			holder.row.setOnClickListener(new MoreAppClickListener(this, model));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemHolder(parent, viewType);
	}
}
