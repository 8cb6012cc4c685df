/*
 * Hosts the current affairs list and, when the pop-up API version has changed, requests the
 * pop-ups for the signed-in user. The request's callback gets this activity and the version store,
 * and the public maps, keyed by pop-up index, hold each pop-up's title, image, type, url and id.
 * handleUnauthorized ends the session and starts over at sign-in.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.kiran.guruji.R;
import com.tornevo.core.model.PopUpModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.ApiConfig;
import app.ui.CurrentAffairsFragment;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.PopUpCallback;
import app.ui2.ApiVersionStore;
import app.util.AppUtils;
import app.util.UserRepository;

/**
 * Current affairs, and the pop-ups: fetched when their API version changed, kept by index in the
 * maps below and shown a few seconds later.
 */
public final class CurrentAffairsActivity extends BaseActivity {
    public List<PopUpModel> popUpModels = new ArrayList<>();
    public final Map<Integer, String> titles = new HashMap<>();
    public final Map<Integer, String> imageLinks = new HashMap<>();
    public final Map<Integer, String> typeFlags = new HashMap<>();
    public final Map<Integer, String> urls = new HashMap<>();
    public final Map<Integer, String> itemIds = new HashMap<>();
    public int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("title"));
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new CurrentAffairsFragment(), "CurrentAffairsFragment").commit();
        }
        ApiVersionStore versions = new ApiVersionStore(this);
        // Pop-ups are fetched only when their version changed, so an unchanged version means no
        // network call on opening.
        if (versions.hasVersionChanged("POPUP_API_VERSION")) {
            ApiConfig.getApi().getPopUpSlider(0, AppUtils.getUserId(UserRepository.getInstance()))
                    .enqueue(new PopUpCallback(this, versions));
        }
    }

    /** The server no longer accepts the session: it ends and sign-in opens. */
    public void handleUnauthorized() {
        UserRepository.getInstance().logout();
        // Clearing the task starts sign-in as the only screen, so back cannot return to screens of
        // the ended session.
        startActivity(new Intent(this, SignInActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
