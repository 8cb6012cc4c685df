/*
 * Opens a URL from the intent in a JavaScript-enabled WebView under a toolbar titled from the
 * intent. Boolean extras change the orientation, the toolbar's visibility and back handling; the
 * back extras are read again on every back press rather than stored.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.kiran.guruji.R;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.BaseActivity;

/**
 * Shows a web page: extras "url", "title", "hideToolbar", "rotate" (landscape), "goBack" (back
 * walks the page history first) and "is_notification" (back opens the home screen).
 */
public class WebViewActivity extends BaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Intent intent = getIntent();
        if (intent.getBooleanExtra("rotate", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(intent.getStringExtra("title"));
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 13));
        if (intent.getBooleanExtra("hideToolbar", false)) {
            toolbar.setVisibility(View.GONE);
        }
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app, which is what lets the page history used by onBackPressed grow.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(intent.getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Page history wins over the notification case. With both extras set, back first walks
        // back through earlier pages and only goes to MainActivity once no earlier page is left.
        if (getIntent().getBooleanExtra("goBack", false) && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (getIntent().getBooleanExtra("is_notification", false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        super.onBackPressed();
    }
}
