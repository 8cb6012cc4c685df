package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.kiran.guruji.R;

import app.ui.MockTestPdfFragment;
import app.ui.listeners.BaseActivity;

/** The mock test PDFs screen of the home tiles: hosts the mock test PDF list under its title. */
public final class MockTestPDFActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_host);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, new MockTestPdfFragment()).commit();
        }
    }
}
