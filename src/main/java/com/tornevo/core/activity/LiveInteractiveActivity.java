/*
 * Opens the live class page in a WebView once the view model supplies its address, or shows a
 * toast when none is returned. The web view is fully configured before the request, so the first
 * page load already runs with these settings.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.kiran.guruji.R;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;

/** The interactive live class: the class page, opened with the user's token, in a web view. */
public final class LiveInteractiveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_interactive);
        findViewById(R.id.back).setOnClickListener(new ClickDispatcher2(this, 16));
        WebView webView = findViewById(R.id.web_view);
        // The class page gets JavaScript and DOM storage, and its media may start without a user
        // tap.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Setting a WebViewClient keeps navigation inside this WebView, and the WebChromeClient
        // gives the page a handler for browser-level events.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        new ViewModelProvider(this).get(NavigationLiveClassViewModel.class).getLiveInteractiveUrl(url -> {
            // A null address means the view model could not produce one, and nothing is loaded.
            if (url == null) {
                Toast.makeText(this, "The class could not be opened", Toast.LENGTH_SHORT).show();
            } else {
                webView.loadUrl(url);
            }
        });
    }
}
