/*
 * Shows the title from the "title" extra and turns the message text into a Download button whose
 * click goes to ClickDispatcher2 case 5.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.ClickDispatcher2;

/** An exam special to watch; its download button first asks for storage access. */
public final class EPSpecialWatchActivity extends BaseActivity {
    public final int storagePermissionCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setTitle(getIntent().getStringExtra("title"));
        // The layout's message view doubles as the download button.
        TextView download = findViewById(R.id.message);
        download.setText("Download");
        download.setOnClickListener(new ClickDispatcher2(this, 5));
    }
}
