/*
 * Handles the two buttons on the opening screen. Action 0 goes to SignInActivity and finishes
 * OpeningActivity. Any other action opens OTPSignInActivity with the "activity" extra set to
 * "SignUpActivity", and keeps the opening screen.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.OTPSignInActivity;
import com.tornevo.core.activity.OpeningActivity;
import com.tornevo.core.activity.SignInActivity;

public final class OpeningClickListener implements View.OnClickListener {
    public final OpeningActivity activity;
    public final int action;

    public OpeningClickListener(OpeningActivity openingActivity, int action) {
        this.action = action;
        this.activity = openingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                OpeningActivity activity = this.activity;
                activity.startActivity(new Intent(activity, SignInActivity.class));
                // Finishing means Back from sign-in does not return to the opening screen.
                activity.finish();
                break;
            }
            default: {
                Context context = this.activity;
                Intent intent = new Intent(context, OTPSignInActivity.class);
                intent.putExtra("activity", "SignUpActivity");
                // There is no finish() on this path, so leaving OTPSignInActivity shows the
                // opening screen again.
                context.startActivity(intent);
                break;
            }
        }
    }
}
