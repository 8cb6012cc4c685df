/*
 * Counts up the time spent on an OMR test sheet using a countdown timer that runs for one hour and
 * ticks once a second. Each tick advances the activity's elapsed-second counter, but only while
 * the activity's running flag is set, and writes the split minutes and seconds into one-element
 * arrays the caller shares. When the hour ends it can save the sheet through the activity's view
 * model.
 */
package app.ui.listeners;

import android.os.CountDownTimer;

import com.tornevo.core.activity.TestOmrMainActivity;
import com.tornevo.core.viewmodel.TestOmrViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class OmrCountdownTimer extends CountDownTimer {
    public final TestOmrMainActivity activity;
    /**
     * One-element arrays act as shared holders, so the caller sees each update; only index 0 is
     * written.
     */
    public final int[] minutes;
    public final int[] seconds;
    public final boolean submitOnFinish;

    public OmrCountdownTimer(TestOmrMainActivity activity, int[] minutes, int[] seconds, boolean submitOnFinish) {
        // Runs for 3,600,000 ms (one hour) with a tick every 1000 ms, so there are at most 3600
        // ticks.
        super(3600000L, 1000L);
        this.activity = activity;
        this.minutes = minutes;
        this.seconds = seconds;
        this.submitOnFinish = submitOnFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Counts elapsed seconds while the timer is active
        if (activity.isTimerRunning) {
            activity.elapsedSeconds++;
            int elapsed = (int) activity.elapsedSeconds;
            // Example: an elapsed count of 125 gives minutes 2 and seconds 5.
            minutes[0] = elapsed / 60;
            seconds[0] = elapsed % 60;
        }
    }

    @Override
    public void onFinish() {
        // Saves the sheet at the end when the flag is set.
        if (submitOnFinish) {
            TestOmrViewModel testOmrViewModel = activity.testOmrViewModel;
            // The view model is set late on the activity; if it is still unset, an uninitialised
            // property error is thrown instead of saving.
            if (testOmrViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                throw null;
            }
            testOmrViewModel.saveAndNextQuestion(activity);
        }
    }
}
