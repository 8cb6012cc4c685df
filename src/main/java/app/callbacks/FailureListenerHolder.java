package app.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

/** Keeps a task's failure listener so the failure can be handed to it later, on another thread. */
public final class FailureListenerHolder {
    public final OnFailureListener failureListener;

    public FailureListenerHolder(OnFailureListener failureListener) {
        this.failureListener = failureListener;
    }
}
