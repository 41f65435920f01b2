/*
 * Asks for confirmation before a favorite is removed. A tap on a row's delete icon opens an
 * AlertDialog whose Yes and No buttons get ConfirmDeleteListener and CancelDeleteListener, each
 * holding this listener so it can reach the adapter and the model.
 */
package com.valrero.mehndidesign.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.valrero.mehndidesign.R;
import com.valrero.mehndidesign.model.FavoriteModel;

class FavoriteDeleteListener implements View.OnClickListener {
	final FavoritesAdapter adapter;
	final FavoriteModel model;

	FavoriteDeleteListener(FavoritesAdapter adapter, FavoriteModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.activity);
		alertDialog.setMessage(adapter.activity.getResources().getString(R.string.msg_delete));
		alertDialog.setPositiveButton("Yes", new ConfirmDeleteListener(this));
		alertDialog.setNegativeButton("No", new CancelDeleteListener(this));
		alertDialog.show();
	}
}
