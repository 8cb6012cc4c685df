/*
 * Runs a one-second countdown for the live poll timer views on a LivePollController. Each tick
 * stores the remaining milliseconds in the controller and shows them as formatted seconds on the
 * main timer and, when a landscape binding exists, on its timer too. onFinish zeroes the
 * controller's three time fields and hides both views.
 */
package app.ui2;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.util.AppUtils;

import app.binding.ChapterListBinding;

public final class TimerCountdown extends CountDownTimer {
    public final LivePollController controller;

    @Override
    public final void onFinish() {
        LivePollController controller = this.controller;
        controller.elapsedTime = 0L;
        controller.mainPollDuration = 0L;
        controller.remainingTime = 0L;
        controller.binding.timerView.setVisibility(4);
        ChapterListBinding landscapeBinding = this.controller.landscapeBinding;
        // The landscape binding may be null, so its timer is touched only when it is present.
        TextView landscapeTimer = landscapeBinding != null ? landscapeBinding.timerView : null;
        if (landscapeTimer != null) {
            landscapeTimer.setVisibility(4);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division drops the fraction: 65,400 ms remaining shows as 65 seconds.
        long seconds = millisUntilFinished / 1000;
        LivePollController controller = this.controller;
        controller.elapsedTime = millisUntilFinished;
        controller.binding.timerView.setVisibility(0);
        ChapterListBinding landscapeBinding = this.controller.landscapeBinding;
        TextView landscapeTimer = landscapeBinding != null ? landscapeBinding.timerView : null;
        if (landscapeTimer != null) {
            landscapeTimer.setVisibility(0);
        }
        TextView timerText = this.controller.binding.timerView;
        int secondsInt = (int) seconds;
        // The remaining seconds must fit into an int
        if (seconds != secondsInt) {
            throw new ArithmeticException();
        }
        timerText.setText(AppUtils.formatSeconds(secondsInt));
        ChapterListBinding landscapeBinding2 = this.controller.landscapeBinding;
        TextView landscapeText = landscapeBinding2 != null ? landscapeBinding2.timerView : null;
        if (landscapeText != null) {
            if (seconds != secondsInt) {
                throw new ArithmeticException();
            }
            landscapeText.setText(AppUtils.formatSeconds(secondsInt));
        }
    }

    /**
     * The tick interval is fixed at 1000 ms, and the countdown does not run until start is called
     * on it.
     */
    public TimerCountdown(LivePollController livePollController, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.controller = livePollController;
    }
}
