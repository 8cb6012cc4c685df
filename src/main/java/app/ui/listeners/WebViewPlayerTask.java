package app.ui.listeners;

import com.tornevo.core.activity.WebViewPlayerActivityNew;

/** Runs after the wait between two comments of the web player: a new comment may be posted. */
public final class WebViewPlayerTask implements Runnable {
    public final WebViewPlayerActivityNew activity;
    public final int kind;

    public WebViewPlayerTask(WebViewPlayerActivityNew activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.canComment = true;
    }
}
