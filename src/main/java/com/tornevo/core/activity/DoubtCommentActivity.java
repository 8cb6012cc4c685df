/*
 * Opens DoubtExpandedFragment on the doubt saved as JSON under SELECTED_DOUBT in
 * sharedPreferences, passing it parsed as the "doubt" argument.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.kiran.guruji.R;
import com.tornevo.core.model.DoubtListDataModel;

import app.ui.DoubtExpandedFragment;
import app.ui.listeners.BaseActivity;

/** The thread of the doubt stored as SELECTED_DOUBT: the doubt, its replies and the reply form. */
public final class DoubtCommentActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // After recreation the fragment manager restores the fragment, so it is added only on a
        // fresh start to avoid a second copy.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("doubt", new Gson().fromJson(sharedPreferences.getString("SELECTED_DOUBT", null), DoubtListDataModel.class));
            DoubtExpandedFragment fragment = new DoubtExpandedFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
