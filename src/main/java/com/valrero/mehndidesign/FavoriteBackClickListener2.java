package com.valrero.mehndidesign;

import android.view.View;

class FavoriteBackClickListener2 implements View.OnClickListener {

	final FavoriteActivity activity;

	FavoriteBackClickListener2(final FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		activity.onBackPressed() ;
	}

}
