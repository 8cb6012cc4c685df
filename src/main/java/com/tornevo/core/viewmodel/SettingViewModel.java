package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.Appx;

import app.util.AppUtils;

/** The app's settings the screens change: the display language ("en" or "hi"), kept in the preferences. */
public final class SettingViewModel extends ViewModel {
    private static final String LANGUAGE = "LANGUAGE";

    public String getLanguage() {
        return AppUtils.getSharedPreferences(Appx.context).getString(LANGUAGE, "en");
    }

    public void setLanguage(String language) {
        AppUtils.getSharedPreferences(Appx.context).edit().putString(LANGUAGE, language).apply();
    }
}
