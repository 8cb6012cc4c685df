package app.ui.listeners;

import com.tornevo.core.activity.NewStreamingActivity;

/** Ends the wait between two comments of the player: a new comment may be posted again. */
public final class CommentPostRunnable implements Runnable {
    public final NewStreamingActivity activity;
    public final int kind;

    public CommentPostRunnable(NewStreamingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.canPostComment = true;
    }
}
