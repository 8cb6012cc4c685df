package com.tornevo.core.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.TaskRunnable;

import app.config.ApiConfig;
import app.ui.listeners.BaseActivity;

/**
 * The BharatX EMI transaction page (extra "url"). When the page sends the user back to the
 * platform, the transaction has ended there and the screen closes (TaskRunnable kind 11).
 */
public class BharatXWebViewActivity extends BaseActivity {
    /** 1 once a transaction page has sent the user back. */
    public static int stableFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (url.startsWith(ApiConfig.baseUrl)) {
                    stableFlag = 1;
                    view.post(new TaskRunnable(BharatXWebViewActivity.this, 11));
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
