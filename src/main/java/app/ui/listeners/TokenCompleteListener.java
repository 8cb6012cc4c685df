/*
 * Completion callback for a Play services Task, used in two ways picked by action. Action 0 tells
 * MainActivity the task has finished. Any other value treats the result as an FCM registration
 * token, saves it through UserRepository and then publishes it on a MutableLiveData. The target is
 * cast per branch, so it must be a MainActivity for action 0 and a MutableLiveData otherwise, or a
 * ClassCastException follows.
 */
package app.ui.listeners;

import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.activity.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.UserRepository;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class TokenCompleteListener implements OnCompleteListener {
    public final Object target;
    public final int action;

    public TokenCompleteListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    public final void onComplete(Task task) {
        switch (action) {
            case 0: {
                MainActivity context = (MainActivity) this.target;
                int staticCode = MainActivity.staticCode;
                // Called whether the task succeeded or failed; the outcome is not inspected.
                context.onTaskCompleted();
                break;
            }

            default: {
                MutableLiveData liveData = (MutableLiveData) this.target;
                Intrinsics.checkNotNullParameter(liveData, "$token");
                Intrinsics.checkNotNullParameter(task, "task");
                // A failure is only logged here; getResult below then throws for the failed task,
                // and the catch returns.
                if (!task.isSuccessful()) {
                    Timber.d("Fetching FCM registration token failed" + task.getException());
                }
                // If getResult throws, nothing is saved or published.
                String result = "";
                try {
                    Object fcmToken = task.getResult();
                    Intrinsics.checkNotNullExpressionValue(fcmToken, "getResult(...)");
                    result = (String) fcmToken;
                    Timber.d("New Token received");
                } catch (Exception e) {
                    Timber.d("Fetching FCM registration token failed" + e);
                    return;
                }

                UserRepository.getInstance().saveFcmToken(result);
                // The token is saved before it is published. setValue needs the main thread, which
                // is where these listeners run when added without an executor.
                liveData.setValue(result);
                break;
            }
        }
    }
}
