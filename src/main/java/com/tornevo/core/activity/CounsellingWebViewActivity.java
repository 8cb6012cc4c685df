/*
 * Opens a counselling session's web page inside the app, and its close button goes through
 * ClickDispatcher2 kind 3.
 */
package com.tornevo.core.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;

/** A counselling session's page, the extra url; closing it asks for a confirmation first. */
public final class CounsellingWebViewActivity extends BaseActivity {
    /**
     * Suppresses the lint warning, since the page needs JavaScript.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counselling_web_view);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.close).setOnClickListener(new ClickDispatcher2(this, 3));
    }
}
