package app.ui.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tornevo.core.activity.SettingActivity;

/**
 * The remote config was fetched from the settings screen (kind 0): when it allows screenshots
 * (ACTIVATE_SCREENSHOT), the app allows them from now on.
 */
public final class ConfigSuccessListener implements OnSuccessListener<Boolean> {
    public final SettingActivity activity;
    public final FirebaseRemoteConfig remoteConfig;
    public final int kind;

    public ConfigSuccessListener(SettingActivity activity, FirebaseRemoteConfig remoteConfig, int kind) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Boolean activated) {
        if (remoteConfig.getBoolean("ACTIVATE_SCREENSHOT")) {
            activity.sharedPreferences.edit().putBoolean("ACTIVATE_SCREENSHOT", true).apply();
            Toast.makeText(activity, "Screenshot Enabled", Toast.LENGTH_SHORT).show();
        }
    }
}
