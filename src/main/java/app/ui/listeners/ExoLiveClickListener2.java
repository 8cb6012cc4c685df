/*
 * Forwards a click to ExoLiveActivity.onItemSelected with the position captured at construction.
 * Both switch branches make the same call, so kind does not change what happens.
 */
package app.ui.listeners;

import android.view.View;

import com.tornevo.core.activity.ExoLiveActivity;

public final class ExoLiveClickListener2 implements View.OnClickListener {
    public final int kind;
    public final ExoLiveActivity activity;
    public final int position;

    public ExoLiveClickListener2(ExoLiveActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                activity.onItemSelected(position);
                break;
            }
            default: {
                activity.onItemSelected(position);
                break;
            }
        }
    }
}
