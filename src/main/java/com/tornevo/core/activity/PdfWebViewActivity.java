/*
 * Opens a PDF link in a WebView and can download it. onCreate loads the url with JavaScript on and
 * a plain WebViewClient, and routes the back and download buttons to PdfViewClickListener cases 0
 * and 1. proceedWithStorageAccess queues the same url with the system DownloadManager.
 * onRequestPermissionsResult calls it when request 10011 is granted.
 */
package com.tornevo.core.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.PdfViewClickListener;

/** Shows a PDF link (extra "url") in a web view, with back and download buttons. */
public final class PdfWebViewActivity extends BaseActivity {
    public static int staticCode;
    public Binding binding;
    /**
     * Starts true; nothing in this class changes it.
     */
    public boolean isDownloadButtonVisible = true;
    private String url;

    public static final class Binding {
        public final View backButton;
        public final View downloadButton;
        public final WebView webView;

        Binding(PdfWebViewActivity activity) {
            backButton = activity.findViewById(R.id.back);
            downloadButton = activity.findViewById(R.id.download_button);
            webView = activity.findViewById(R.id.web_view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_web_view);
        binding = new Binding(this);
        url = getIntent().getStringExtra("url");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view rather than handing them to
        // a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(url);
        binding.backButton.setOnClickListener(new PdfViewClickListener(this, 0));
        binding.downloadButton.setOnClickListener(new PdfViewClickListener(this, 1));
    }

    /** Hands the file to the system's download manager. */
    public void proceedWithStorageAccess() {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(this, "Downloading...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 is PackageManager.PERMISSION_GRANTED; an empty or denied result does nothing.
        if (requestCode == 10011 && grantResults.length > 0 && grantResults[0] == 0) {
            proceedWithStorageAccess();
        }
    }
}
