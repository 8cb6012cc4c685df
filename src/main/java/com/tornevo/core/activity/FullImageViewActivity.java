/*
 * Loads the URL or path from the "image" extra into the full-screen view with Glide. The download
 * button shows only when "showDownload" is true, which defaults to false, and its click goes
 * through ClickDispatcher2 code 12.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;

/** One image, given as the extra image, full screen; with showDownload it can be downloaded. */
public final class FullImageViewActivity extends BaseActivity {
    public String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_view);
        image = getIntent().getStringExtra("image");
        Glide.with(this).load(image).into((ImageView) findViewById(R.id.image));
        View download = findViewById(R.id.download);
        download.setVisibility(getIntent().getBooleanExtra("showDownload", false) ? View.VISIBLE : View.GONE);
        download.setOnClickListener(new ClickDispatcher2(this, 12));
    }
}
