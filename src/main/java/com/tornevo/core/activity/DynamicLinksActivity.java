package com.tornevo.core.activity;

import android.os.Bundle;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.DynamicLinkCancelListener;
import app.ui.listeners.FailureListener;
import app.ui.listeners.MultiCaseSuccessListener;

/**
 * Opened by a share link: resolves it (MultiCaseSuccessListener case 0 opens its target); a link
 * that can't be read, or a cancelled look-up, falls back to the splash screen.
 */
public final class DynamicLinksActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new MultiCaseSuccessListener(this, 0))
                .addOnFailureListener(this, new FailureListener(this, 0))
                .addOnCanceledListener(this, new DynamicLinkCancelListener(this));
    }
}
