/*
 * Hosts the quiz test series list: it reads the "title" extra, shows it in the header and hands
 * the same title to the fragment placed in the frame. It also prepares a please-wait progress
 * dialog and keeps it in a public field.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.kiran.guruji.R;

import app.adapter.HomeTestSeriesAdapter;
import app.ui.QuizTestSeriesFragment;
import app.ui.listeners.BaseActivity;

/** The quiz test series screen of the home tiles: hosts the quiz series list under its title. */
public final class QuizTestSeriesActivity extends BaseActivity implements HomeTestSeriesAdapter.TestSeriesListener {
    /**
     * Built in onCreate and made non-cancelable, so while it is showing, back cannot dismiss it.
     * It is null before onCreate runs.
     */
    public ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_host);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title);
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.please_wait));
        dialog.setCancelable(false);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, new QuizTestSeriesFragment(title)).commit();
        }
    }
}
