package app.ui.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.tornevo.core.activity.SettingActivity;

/** The remote settings fetch of the settings screen failed: the user is told why. */
public final class TaskFailureListener implements OnFailureListener {
    public final SettingActivity activity;
    public final int kind;

    public TaskFailureListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
