package app.ui.listeners;

import com.tornevo.core.activity.LivePlayer2Activity;

/**
 * Action 0 lets the user comment again once the comment delay has passed. Any other value submits
 * the currently selected quiz answer.
 */
public final class LivePlayerTask implements Runnable {
    public final LivePlayer2Activity activity;
    public final int action;

    public LivePlayerTask(LivePlayer2Activity livePlayer2Activity, int action) {
        this.action = action;
        this.activity = livePlayer2Activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                this.activity.canComment = true;
                break;
            }
            default: {
                LivePlayer2Activity activity = this.activity;
                // Selection, user and quiz are read when the task runs, not when it is built.
                // currentQuiz must be non-null by then.
                activity.quizViewModel.submitAnswer(activity.selectedOption, activity.userId, activity.currentQuiz.getId());
                break;
            }
        }
    }
}
