package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;

/**
 * The QR code scanner's screen. No scanning library is served, so it is a plain stand-in that
 * only asks the user to point the camera at a code.
 */
public final class QRScannerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((TextView) findViewById(R.id.message)).setText("Point the camera at a QR code");
    }
}
