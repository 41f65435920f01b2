/*
 * Looks up the name, description, icon and row container of one more-apps row once, so
 * MoreAppAdapter can bind them without searching the view tree again. The row container is the
 * view that gets the click listener.
 */
package com.valrero.mehndidesign.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrero.mehndidesign.R;

public final class MoreAppHolder extends RecyclerView.ViewHolder {
	TextView name;
	TextView description;
	ImageView image;
	LinearLayout row;

	public MoreAppHolder(View itemView) {
		super(itemView);
		name = (TextView) itemView.findViewById(R.id.tv_draw_more_name);
		description = (TextView) itemView.findViewById(R.id.tv_draw_more_sd);
		image = (ImageView) itemView.findViewById(R.id.iv_draw_more);
		row = (LinearLayout) itemView.findViewById(R.id.ll_draw_more_row);
	}
}
