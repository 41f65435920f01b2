/*
 * Reads its URL from the static AppState.hostPageUrl, which SubMenuItemActivity sets just before
 * starting it, so the value must be in place first. The back button uses WebViewBackClickListener.
 */
package com.valrero.mehndidesign;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.valrero.mehndidesign.util.AppState;

/**
 * Shows the page at AppState.hostPageUrl, keeping link clicks inside this WebView.
 */
public class WebViewActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.findViewById(R.id.iv_back).setOnClickListener(new WebViewBackClickListener(this));
        webView = (WebView) findViewById(R.id.webview);
        // The client is set before loadUrl so that links followed from the first page already go
        // through it.
        webView.setWebViewClient(new WebViewUrlClient(this));
        webView.loadUrl(AppState.hostPageUrl);
    }
}
