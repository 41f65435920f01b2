/*
 * Forwards a tap on a grid thumbnail to the adapter's ItemClickListener with the bound position.
 * Nothing happens when no listener is set, and callback exceptions are printed.
 */
package com.valrero.mehndidesign.adapter;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
	final ImageAdapter adapter;
	final int position;

	ImageClickListener(ImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		try {
			if (adapter.listener != null) {
				adapter.listener.onItemClick(v, position);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
