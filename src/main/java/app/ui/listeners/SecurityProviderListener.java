package app.ui.listeners;

import com.google.android.gms.security.ProviderInstaller;

import logging.AppLogger;

/**
 * A ProviderInstaller callback listener.
 */
public final class SecurityProviderListener implements ProviderInstaller.ProviderInstallListener {
    @Override
    public final void a(int i10) {
        // Logs the failed install with the int it receives appended to the message.
        AppLogger.log("New security provider install failed.%s", Integer.valueOf(i10));
    }

    @Override
    public final void b() {
        AppLogger.log("New security provider installed.");
    }
}
