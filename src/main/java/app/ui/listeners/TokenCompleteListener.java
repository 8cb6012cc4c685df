package app.ui.listeners;

import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.activity.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.UserRepository;

/**
 * Completion callback whose target type depends on action: MainActivity for 0, MutableLiveData
 * otherwise. A mismatched pair throws ClassCastException.
 */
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
                context.onTaskCompleted();
                break;
            }

            default: {
                MutableLiveData liveData = (MutableLiveData) this.target;
                ec.e0_2.j(liveData, "$token");
                ec.e0_2.j(task, "task");
                // A failed task is only logged. Execution continues, and the getResult below
                // throws on failure and is caught.
                if (!task.isSuccessful()) {
                    ud.a_2.b("Fetching FCM registration token failed" + task.getException());
                }
                // If getResult throws, this initial value is what gets saved and published.
                String result = "";
                try {
                    Object fcmToken = task.getResult();
                    ec.e0_2.i(fcmToken, "getResult(...)");
                    result = (String) fcmToken;
                    ud.a_2.b("New Token received");
                } catch (Exception e) {
                }

                // The repository is updated before the LiveData, and setValue must run on the main
                // thread.
                UserRepository.getInstance().saveFcmToken(result);
                liveData.setValue(result);
                break;
            }
        }
    }
}
