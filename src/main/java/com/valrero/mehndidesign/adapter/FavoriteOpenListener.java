/*
 * Starts ViewFavoriteImageActivity for a tapped favorite thumbnail. The row position travels
 * through the static AppState.selectedPosition, because the Intent carries no extras, so that
 * field is written before startActivity.
 */
package com.valrero.mehndidesign.adapter;

import android.content.Intent;
import android.view.View;

import com.valrero.mehndidesign.ViewFavoriteImageActivity;
import com.valrero.mehndidesign.util.AppState;

class FavoriteOpenListener implements View.OnClickListener {
	final FavoritesAdapter adapter;
	final int position;

	FavoriteOpenListener(FavoritesAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		try {
			AppState.selectedPosition = position;
			Intent i = new Intent(adapter.activity, ViewFavoriteImageActivity.class);
			adapter.activity.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
