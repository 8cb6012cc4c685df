/*
 * Shows the signed-in user's details in the message layout, titled by the "title" extra of the
 * starting intent.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.kiran.guruji.R;

import app.ui.listeners.BaseActivity;
import app.util.UserRepository;

/** My zone: the signed-in user's name, email and phone. */
public final class ZoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setTitle(getIntent().getStringExtra("title"));
        // The name, email and phone are joined with newlines, so a null value shows as the text
        // "null" on its own line.
        UserRepository user = UserRepository.getInstance();
        ((TextView) findViewById(R.id.message)).setText(user.getName() + "\n" + user.getUserEmail() + "\n" + user.getUserMobile());
    }
}
