/*
 * Posted to the watermark view by WebViewTimerTask, so it runs on the UI thread. It restarts a
 * fading blink on the watermark and moves the watermark to a layout rule picked at random from the
 * activity's positionProperties.
 */
package app.ui.listeners;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.tornevo.core.activity.WebViewPlayerActivityNew;

import java.util.ArrayList;
import java.util.Random;
import java.util.TimerTask;

import app.binding.WatermarkBinding;
import app.binding.WebViewPlayerBinding;

public final class RandomPositionBlinkTask extends TimerTask {
    public final WebViewPlayerActivityNew activity;

    public RandomPositionBlinkTask(WebViewPlayerActivityNew webViewPlayerActivityNew) {
        this.activity = webViewPlayerActivityNew;
    }

    @Override
    public final void run() {
        // Fades from 0 to 1 alpha over 5 s, then reverses, forever, so one hidden-shown-hidden
        // cycle takes 10 s.
        Animation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(5000L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        // The old animation is cleared before the new one starts, so each run restarts the fade
        // from fully transparent.
        WebViewPlayerBinding binding = activity.binding;
        ((WatermarkBinding) binding.watermarkLayout).watermarkView.clearAnimation();
        ((WatermarkBinding) activity.binding.watermarkLayout).watermarkView.startAnimation(animation);
        // Place the view at a randomly chosen layout rule
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ArrayList<Integer> positions = activity.positionProperties;
        Random random = activity.random;
        // nextInt(size) returns 0 to size-1 and throws IllegalArgumentException for an empty list,
        // so positionProperties needs at least one rule. Fresh params replace the old ones, so
        // only the rule picked now applies.
        params.addRule(positions.get(random.nextInt(positions.size())));
        ((WatermarkBinding) activity.binding.watermarkLayout).watermarkView.setLayoutParams(params);
    }
}
