/*
 * Web view client that loads every requested link in the same view and returns true, so the link
 * is not handed to another app.
 */
package com.valrero.mehndidesign;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient {

	final WebViewActivity activity;

	WebViewUrlClient(final WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		view.loadUrl(url);
		return(true);
	}

	
}
