package app.tasks;

import app.callbacks.FailureListenerHolder;
import app.ui.MaterialFragment;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.activity.StudyMaterialActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.Objects;

import me.pushy.sdk.Pushy;
import me.pushy.sdk.util.exceptions.PushyException;
import timber.log.Timber;

/**
 * Runs one of several unrelated callbacks, chosen by mode. Each mode expects a specific type pair
 * for target and argument; a mismatched pair fails with ClassCastException when run. Any mode
 * value not listed, including negatives, does nothing.
 */
public final class TaskRunnable implements Runnable
{
    /**
     * Parameter order is (target, argument, mode), which differs from the field order.
     */
    public TaskRunnable(Object target, Object argument, int mode)
    {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    public final int mode;

    public final Object target;

    public final Object argument;

    @Override
    public final void run()
    {
        // Modes 0 to 7, 12 to 28 and the default were library code that reached library
        // internals; they are left out, so any mode not listed does nothing.
        switch(this.mode)
        {
            case 8:
                final StudyMaterialActivity activity = (StudyMaterialActivity) this.target;
                final Bundle bundle = (Bundle) this.argument;
                final int ignoredActivityState = StudyMaterialActivity.initState;
                Objects.requireNonNull(activity);
                final MaterialFragment materialFragment = new MaterialFragment();
                materialFragment.setArguments(bundle);
                activity.showFragment(materialFragment);
                return;
            case 9:
                final String topic = (String) this.target;
                final Context context = (Context) this.argument;
                Intrinsics.checkNotNullParameter(topic, "$topic");
                Intrinsics.checkNotNullParameter(context, "$context");
                // A failed subscription is passed to Timber.e and not rethrown, so the runnable
                // returns normally.
                try {
                    Pushy.subscribe(topic, context);
                }
                catch (PushyException ex) {
                    Timber.e(ex);
                }
                return;
            case 10:
                final FailureListenerHolder listenerHolder = (FailureListenerHolder) this.target;
                final Exception failure = (Exception) this.argument;
                Intrinsics.checkNotNullParameter(listenerHolder, "this$0");
                Intrinsics.checkNotNullParameter(failure, "$e");
                listenerHolder.failureListener.onFailure(failure);
                return;
            case 11:
                final JobService jobService = (JobInfoSchedulerService) this.target;
                final JobParameters jobParameters = (JobParameters) this.argument;
                // False asks the scheduler not to reschedule this job.
                jobService.jobFinished(jobParameters, false);
                return;
        }
    }
}
