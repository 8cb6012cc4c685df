/*
 * Receives the outcome of a Google Play services security provider install and writes it to the
 * app log, with the numeric error code appended on failure; it changes no state.
 */
package app.ui.listeners;

import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;

import logging.AppLogger;

/**
 * A ProviderInstaller callback listener.
 */
public final class SecurityProviderListener implements ProviderInstaller.ProviderInstallListener {
    @Override
    public final void onProviderInstallFailed(int i10, Intent recoveryIntent) {
        AppLogger.log("New security provider install failed.%s", Integer.valueOf(i10));
    }

    @Override
    public final void onProviderInstalled() {
        AppLogger.log("New security provider installed.");
    }
}
