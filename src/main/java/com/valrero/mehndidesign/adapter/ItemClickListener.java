/*
 * Callback that receives the tapped view and its adapter position from grid cells.
 */
package com.valrero.mehndidesign.adapter;

import android.view.View;

public interface ItemClickListener {
	void onItemClick(View view, int position);
}
