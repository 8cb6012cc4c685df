package com.tornevo.core.youtube;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A YouTube player in a web view (the IFrame player), with an overlay that shows the last seek
 * ("+" or "-") over the video.
 */
public final class YTubePlayerView extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    public final WebView webView;
    public final TextView overlayView;

    public YTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayView = new TextView(context);
        overlayView.setTextColor(Color.WHITE);
        overlayView.setBackgroundColor(0x80000000);
        overlayView.setGravity(Gravity.CENTER);
        overlayView.setVisibility(View.GONE);
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the video with this id in the IFrame player. */
    public void loadVideo(String videoId) {
        String html = "<html><body style='margin:0;background:#000'><div id='player'></div>"
                + "<script src='https://www.youtube.com/iframe_api'></script><script>var player;"
                + "function onYouTubeIframeAPIReady(){player=new YT.Player('player',{width:'100%',height:'100%',videoId:'"
                + videoId + "'});}</script></body></html>";
        webView.loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "utf-8", null);
    }

    /** Seeks ten seconds forward ("+") or back (any other value) and shows which on the overlay. */
    public void seek(String direction) {
        int seconds = "+".equals(direction) ? 10 : -10;
        webView.evaluateJavascript("player.seekTo(player.getCurrentTime()+(" + seconds + "),true)", null);
        setStatusText(direction);
    }

    public void setStatusText(String text) {
        overlayView.setText(text);
    }
}
