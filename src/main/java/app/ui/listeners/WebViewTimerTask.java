/*
 * A timer task that, on each tick from a java.util.Timer thread, posts a RandomPositionBlinkTask
 * to the watermark view.
 */
package app.ui.listeners;

import com.tornevo.core.activity.WebViewPlayerActivityNew;

import java.util.TimerTask;

import app.binding.WatermarkBinding;
import app.binding.WebViewPlayerBinding;

public final class WebViewTimerTask extends TimerTask {
    public final WebViewPlayerActivityNew activity;

    public WebViewTimerTask(WebViewPlayerActivityNew webViewPlayerActivityNew) {
        this.activity = webViewPlayerActivityNew;
    }

    @Override
    public final void run() {
        WebViewPlayerActivityNew activity = this.activity;
        // View.post queues the runnable on the view's UI thread, so the timer thread itself never
        // touches views.
        WebViewPlayerBinding binding = activity.binding;
        // Move to the UI thread before touching the view
        ((WatermarkBinding) binding.watermarkLayout).watermarkView.post(new RandomPositionBlinkTask(activity));
    }
}
