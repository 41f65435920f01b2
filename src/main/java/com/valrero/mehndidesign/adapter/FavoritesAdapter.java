/*
 * Shows the user's favorites as a RecyclerView grid of FavoriteModel rows. Picasso loads each
 * row's JSON thumbnailUrl into a FavoriteItemHolder. Tapping the image goes to
 * FavoriteOpenListener, and the delete icon goes through FavoriteDeleteListener to
 * ConfirmDeleteListener, which uses this adapter's package-visible activity, favoriteDb and items
 * fields.
 */
package com.valrero.mehndidesign.adapter;

import android.app.Activity;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.squareup.picasso.Picasso;
import com.valrero.mehndidesign.R;
import com.valrero.mehndidesign.database.FavoriteDatabase;
import com.valrero.mehndidesign.model.FavoriteModel;
import com.valrero.mehndidesign.util.AppState;
import com.valrero.mehndidesign.widget.ClickableAdapter;
import com.valrero.mehndidesign.widget.ClickableViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FavoritesAdapter extends ClickableAdapter {
	Activity activity;
	FavoriteDatabase favoriteDb;
	/**
	 * This is the caller's own list, not a copy, so removals made by ConfirmDeleteListener show up
	 * for the caller as well.
	 */
	List items;
	private int screenWidth;

	public FavoritesAdapter(Activity activity, ArrayList modelData) {
		this.activity = activity;
		this.items = modelData;

		Display display = ((WindowManager) activity.getSystemService(activity.WINDOW_SERVICE))
				.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		favoriteDb = new FavoriteDatabase(activity);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public ClickableViewHolder createItemHolder(ViewGroup parent, int viewType) {
		View v;
		v = LayoutInflater.from(activity).inflate(R.layout.favorite_images, parent, false);
		return new FavoriteItemHolder(this, v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ClickableViewHolder) holder, position);
	}

	public void bindItem(ClickableViewHolder holder, int position) {
		FavoriteItemHolder viewHolder = (FavoriteItemHolder) holder;
		try {
			FavoriteModel favoriteModel = (FavoriteModel) items.get(position);

			// Each cell is a quarter of the screen height, for example 1920 / 4 = 480 px. Integer
			// division drops any remainder.
			viewHolder.image.getLayoutParams().height = AppState.screenHeight / 4;
			JSONObject object = favoriteModel.getRow();

			Picasso.with(activity).load(object.getString("thumbnailUrl")).error(R.mipmap
					.ic_no_data_available).placeholder(R.mipmap.bg_loader_big).into(viewHolder.image);

			// Listeners are rebuilt on every bind because holders are recycled. The open listener
			// captures the position as it is at bind time.
			viewHolder.image.setOnClickListener(new FavoriteOpenListener(this, position));
			viewHolder.deleteButton.setOnClickListener(new FavoriteDeleteListener(this, favoriteModel));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemHolder(parent, viewType);
	}
}
