/*
 * Binds a grid of JSON image results into WebsiteGridHolder cells. Each bind sets the cell height,
 * fills the heart icon by asking FavoriteDatabase about the matching AppState.downloadedImages
 * entry, loads the thumbnail and attaches five listeners. All five forward to the one
 * ItemClickListener passed in with the clicked view and position, so the caller tells the buttons
 * apart by the view.
 */
package com.valrero.mehndidesign.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.valrero.mehndidesign.R;
import com.valrero.mehndidesign.database.FavoriteDatabase;
import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.widget.ClickableAdapter;
import com.valrero.mehndidesign.widget.ClickableViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class ImageAdapter extends ClickableAdapter {
	/**
	 * This field is package-visible so the click listeners can read it. It may be null, in which
	 * case they ignore taps.
	 */
	ItemClickListener listener;
	private Activity activity;
	private FavoriteDatabase favoriteDb;
	private ArrayList items;

	public ImageAdapter(Activity activity, ArrayList items, ItemClickListener listener) {
		this.activity = activity;
		this.items = items;
		this.listener = listener;
		favoriteDb = new FavoriteDatabase(activity);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public ClickableViewHolder createItemHolder(ViewGroup parent, int viewType) {
		View v;
		LayoutInflater inflater = LayoutInflater.from(activity);

		v = inflater.inflate(R.layout.demo_images, parent, false);

		return new WebsiteGridHolder(this, v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ClickableViewHolder) holder, position);
	}

	public void bindItem(ClickableViewHolder holder, int position) {
		WebsiteGridHolder viewHolder = (WebsiteGridHolder) holder;
		try {
			// Three rows per screen height once the action bar is removed. For example,
			// (1920 - 30) / 3 = 630 px.
			viewHolder.image.getLayoutParams().height = (AppState.screenHeight - AppState.actionBarHeight) / 3;
			JSONObject object = (JSONObject) items.get(position);

			// The database is opened for this one lookup and closed again straight after, so each
			// bind does its own open and close.
			favoriteDb.open();
			// The favorite check reads downloadedImages at the same index, so that list must line
			// up entry for entry with items.
			if (favoriteDb.isFavorite(AppState.encodeUrl(AppState.downloadedImages.get(position).toString()))) {
				viewHolder.favoriteButton.setImageResource(R.mipmap.ic_filled_heart_small);
			} else {
				viewHolder.favoriteButton.setImageResource(R.mipmap.ic_un_filled_heart_small);
			}
			favoriteDb.close();

			// The demo_images layout is also used by the sub-menu grids, so this grid forces the
			// option buttons visible and hides the name label.
			viewHolder.optionMenu.setVisibility(View.VISIBLE);
			viewHolder.name.setVisibility(View.GONE);

			// Loads thumbnailUrl, with ic_no_data_available as the error image and the loader as the placeholder,
			// into the resized view.
			Picasso.with(activity).load(((JSONObject) items.get(position)).getString("thumbnailUrl")).error
					(R.mipmap
							.ic_no_data_available).placeholder(R.mipmap
					.ic_default_lodaer).into(viewHolder.image);

			viewHolder.image.setOnClickListener(new ImageClickListener(this, position));
			viewHolder.websiteButton.setOnClickListener(new WebsiteClickListener(this, position));
			viewHolder.favoriteButton.setOnClickListener(new FavoriteClickListener(this, position));
			viewHolder.saveButton.setOnClickListener(new SaveClickListener(this, position));
			viewHolder.shareButton.setOnClickListener(new ShareClickListener(this, position));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemHolder(parent, viewType);
	}
}
