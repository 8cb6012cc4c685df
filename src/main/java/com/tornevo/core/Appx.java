package com.tornevo.core;

import android.app.Application;
import android.content.Context;

import app.cache.DataCache;
import app.config.ApiConfig;

/** The application: the process-wide context the app's helpers read. */
public class Appx extends Application {
    public static Appx instance;
    public static Context context;
    /** Made by the first shorts screen and reused by later ones. */
    public DataCache dataCache;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        ApiConfig.loadBaseUrl();
    }
}
