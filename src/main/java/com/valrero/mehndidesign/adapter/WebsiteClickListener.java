/*
 * Forwards a tap on a cell's website button to the adapter's ItemClickListener with the bound
 * position. Taps are ignored without a listener, and callback exceptions are printed.
 */
package com.valrero.mehndidesign.adapter;

import android.view.View;

class WebsiteClickListener implements View.OnClickListener {
	final ImageAdapter adapter;
	final int position;

	WebsiteClickListener(ImageAdapter adapter, int position) {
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
