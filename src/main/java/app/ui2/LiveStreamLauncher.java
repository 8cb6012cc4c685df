/*
 * Chooses how to play a live class record and launches the matching screen, dialog or external
 * app. play tests its cases in order: a video player token (web player), a meeting link (external
 * viewer), ytFlag 0 with live type "2" (interactive screen), ytFlag 2 with a matching host link
 * (web view or the listener), ytFlag 1 (player chooser or local player) and ytFlag 0 (quality
 * dialog, ExoLive player or streaming screen). The quality dialog's adapter calls back
 * onQualitySelected, which opens the ExoLive player with the chosen stream. persistRecord saves a
 * record as JSON before some launches.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LiveInteractiveActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.WebViewPlayerActivityLiveNew;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveStreamModel;
import com.google.gson.Gson;
import com.kiran.guruji.R;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import app.adapter.QualityAdapter;

import app.ui.ClickDispatcher;
import app.ui.MultiClickListener;
import app.ui.ActionClickListener;

import app.listener.VimeoVideoListener;

import logging.AppLogger;

public final class LiveStreamLauncher implements QualityAdapter.Listener {
    public final Context context;
    /**
     * One dialog is created per launcher and reused; each play that shows it replaces its content
     * view with the player or quality layout.
     */
    public final Dialog dialog;
    /**
     * Close view of the quality dialog, kept so that onQualitySelected can trigger it; set only
     * when that dialog is built.
     */
    public ImageView imageview;
    /**
     * Receives records whose video links must be loaded before playback.
     */
    public final VimeoVideoListener vimeoListener;

    public LiveStreamLauncher(Context context, VimeoVideoListener vimeoListener) {
        Intrinsics.checkNotNullParameter(vimeoListener, "vimeoListener");
        this.context = context;
        this.vimeoListener = vimeoListener;
        this.dialog = new Dialog(context);
    }

    /**
     * Opens LivePlayer1Activity with the record's file link and metadata; the ytFlag 1 path in
     * play uses it when the record has no download link.
     */
    public final void openLocalPlayer(AllRecordModel allRecordModel) {
        Intent intent = new Intent(this.context, LivePlayer1Activity.class);
        intent.putExtra("url", allRecordModel.getFileLink());
        intent.putExtra("courseID", allRecordModel.getCourseId());
        intent.putExtra("liveCourseID", allRecordModel.getVideoId());
        intent.putExtra("ytFlag", allRecordModel.getYtFlag());
        intent.putExtra("title", allRecordModel.getTitle());
        intent.putExtra("image", allRecordModel.getThumbnail());
        intent.putExtra("classid", allRecordModel.getId());
        intent.putExtra("chat_status", allRecordModel.getChatStatus());
        // The live_quiz_id extra here comes from getLiveQuizId, while the web player path in play
        // fills the same key from getQuizTitleId.
        intent.putExtra("live_quiz_id", allRecordModel.getLiveQuizId());
        this.context.startActivity(intent);
    }

    /**
     * The record must not be null; the check throws before any branch runs.
     */
    public final void play(AllRecordModel allRecordModel) {
        Intrinsics.checkNotNullParameter(allRecordModel, "recordModel");
        // A non-empty video player token takes precedence over every other field: the record is
        // saved and the web player opens with the string "false" for isVideoSeekable.
        if (!AppUtils.isEmpty(allRecordModel.getVideo_player_token())) {
            AppLogger.logDebug("Playing Webview");
            persistRecord(allRecordModel);
            Intent intent = new Intent(this.context, WebViewPlayerActivityLiveNew.class);
            intent.putExtra("url", allRecordModel.getCurrentUrl());
            intent.putExtra("title", allRecordModel.getTitle());
            intent.putExtra("isPremiere", allRecordModel.getIsPremiere());
            intent.putExtra("chatID", allRecordModel.getRecordingSchedule());
            intent.putExtra("image", allRecordModel.getThumbnail());
            intent.putExtra("courseID", allRecordModel.getCourseId());
            intent.putExtra("liveCourseID", allRecordModel.getVideoId());
            intent.putExtra("ytFlag", allRecordModel.getYtFlag());
            intent.putExtra("isVideoSeekable", "false");
            intent.putExtra("chat_status", allRecordModel.getChatStatus());
            intent.putExtra("live_quiz_id", allRecordModel.getQuizTitleId());
            this.context.startActivity(intent);
        } else {
            // The link is lowercased with the default locale so that the host checks ignore case,
            // and a link with the host written in capitals still matches.
            if (!AppUtils.isEmpty(allRecordModel.getFileLink())) {
                String fileLink = allRecordModel.getFileLink();
                Intrinsics.checkNotNullExpressionValue(fileLink, "getFileLink(...)");
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String lowerCase = fileLink.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // Meeting links are opened in an external app
                boolean isMeetingLink = StringsKt.contains(lowerCase, "meet.google.com", false);
                // The second host is tested only when the first did not match; a match on either
                // hands the link to an external ACTION_VIEW intent and ends play.
                if (!isMeetingLink) {
                    String zoomCheckLink = allRecordModel.getFileLink();
                    Intrinsics.checkNotNullExpressionValue(zoomCheckLink, "getFileLink(...)");
                    Locale zoomCheckLocale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(zoomCheckLocale, "getDefault(...)");
                    String zoomCheckLower = zoomCheckLink.toLowerCase(zoomCheckLocale);
                    Intrinsics.checkNotNullExpressionValue(zoomCheckLower, "toLowerCase(...)");
                    isMeetingLink = StringsKt.contains(zoomCheckLower, "zoom.us", false);
                }
                if (isMeetingLink) {
                    // The original file link is parsed, not the lowercased copy, which is used
                    // only for matching.
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(allRecordModel.getFileLink())));
                    return;
                }
            }
            // The else branch runs only when ytFlag is 0 and the live type is "2", opening
            // LiveInteractiveActivity; for example, ytFlag 0 with live type "1" enters this block
            // and reaches the ytFlag 0 handling below.
            if (allRecordModel.getYtFlag() != 0 || !Intrinsics.areEqual("2", allRecordModel.getLiveType())) {
                if (allRecordModel.getYtFlag() == 2) {
                    String vimeoLink = allRecordModel.getFileLink();
                    Intrinsics.checkNotNullExpressionValue(vimeoLink, "getFileLink(...)");
                    // This host check is case-sensitive, unlike the meeting checks above.
                    if (StringsKt.contains(vimeoLink, "vimeo.com", false)) {
                        AppLogger.logDebug(allRecordModel.toString());
                        AppLogger.logDebug(allRecordModel.toString());
                        AppLogger.logDebug(allRecordModel.getFileLink());
                        String eventCheckLink = allRecordModel.getFileLink();
                        Intrinsics.checkNotNullExpressionValue(eventCheckLink, "getFileLink(...)");
                        // Links that also contain "event" open in WebViewActivity with rotation
                        // allowed; other matching links go to vimeoListener to load their playable
                        // links.
                        if (StringsKt.contains(eventCheckLink, "event", false)) {
                            Intent intent = new Intent(this.context, WebViewActivity.class);
                            intent.putExtra("url", allRecordModel.getFileLink());
                            intent.putExtra("is_notification", false);
                            intent.putExtra("rotate", true);
                            this.context.startActivity(intent);
                            return;
                        }
                        this.vimeoListener.loadVideoLinks(allRecordModel);
                        return;
                    }
                }
                if (allRecordModel.getYtFlag() == 1) {
                    // With a download link, a chooser dialog is built whose third player button is
                    // always hidden; the first two click handlers each receive this launcher, the
                    // record and the close view.
                    if (!AppUtils.isEmpty(allRecordModel.getDownloadLink())) {
                        this.dialog.setContentView(R.layout.select_player_layout);
                        Window window = this.dialog.getWindow();
                        // getWindow can return null, so the transparent background is applied only
                        // when a window exists.
                        if (window != null) {
                            window.setBackgroundDrawableResource(R.color.transparent);
                        }
                        View player1View = this.dialog.findViewById(R.id.player1);
                        Intrinsics.checkNotNullExpressionValue(player1View, "findViewById(...)");
                        Button button = (Button) player1View;
                        View player2View = this.dialog.findViewById(R.id.player2);
                        Intrinsics.checkNotNullExpressionValue(player2View, "findViewById(...)");
                        Button button2 = (Button) player2View;
                        View player3View = this.dialog.findViewById(R.id.player3);
                        Intrinsics.checkNotNullExpressionValue(player3View, "findViewById(...)");
                        Button button3 = (Button) player3View;
                        if (AppUtils.isEmpty(allRecordModel.getDownloadLink())) {
                            button2.setVisibility(8);
                        } else {
                            button2.setVisibility(0);
                        }
                        View closeView = this.dialog.findViewById(R.id.close);
                        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(...)");
                        ImageView imageView = (ImageView) closeView;
                        button.setOnClickListener(new ClickDispatcher(imageView, this, allRecordModel, 5));
                        button2.setOnClickListener(new MultiClickListener(this, allRecordModel, imageView, 3));
                        button3.setVisibility(8);
                        // Tapping the close view runs an ActionClickListener bound to this
                        // launcher; onQualitySelected relies on the same kind of handler on the
                        // quality dialog.
                        imageView.setOnClickListener(new ActionClickListener(this, 15));
                        this.dialog.show();
                        return;
                    }
                    openLocalPlayer(allRecordModel);
                    return;
                }
                if (allRecordModel.getYtFlag() == 0) {
                    // A non-empty stream link list shows the quality dialog, whose adapter gets
                    // the full list, the record and this launcher as the listener for the pick.
                    if (!AppUtils.isEmptyList(allRecordModel.getLiveStreamLinks())) {
                        if (allRecordModel.getLiveStreamLinks().size() > 0) {
                            this.dialog.setContentView(R.layout.select_quality_layout);
                            View qualityRecyclerView = this.dialog.findViewById(R.id.qualityButtonRecycler);
                            Intrinsics.checkNotNullExpressionValue(qualityRecyclerView, "findViewById(...)");
                            RecyclerView recyclerView = (RecyclerView) qualityRecyclerView;
                            this.imageview = (ImageView) this.dialog.findViewById(R.id.close);
                            Window window2 = this.dialog.getWindow();
                            if (window2 != null) {
                                window2.setBackgroundDrawableResource(R.color.transparent);
                            }
                            QualityAdapter qualityAdapter = new QualityAdapter(allRecordModel.getLiveStreamLinks(), allRecordModel, this);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
                            recyclerView.setAdapter(qualityAdapter);
                            ImageView imageView2 = this.imageview;
                            if (imageView2 != null) {
                                imageView2.setOnClickListener(new ActionClickListener(this, 15));
                            }
                            this.dialog.show();
                            return;
                        }
                    }
                    // Without stream links, an empty download link plays the file link in the
                    // ExoLive player with an empty quality and quality selection enabled;
                    // otherwise the streaming screen opens.
                    if (AppUtils.isEmpty(allRecordModel.getDownloadLink())) {
                        String streamLink = allRecordModel.getFileLink();
                        Intrinsics.checkNotNullExpressionValue(streamLink, "getFileLink(...)");
                        openExoPlayer(allRecordModel, streamLink, "", true);
                        return;
                    }
                    openStreamingActivity(allRecordModel);
                }
            } else {
                this.context.startActivity(new Intent(this.context, LiveInteractiveActivity.class));
            }
        }
    }

    /**
     * Ignores a null record. Otherwise it first runs the click handler that play attached to the
     * stored close view, then opens the ExoLive player with the chosen path and quality and with
     * quality selection disabled.
     */
    @Override
    public final void onQualitySelected(LiveStreamModel liveStreamModel, AllRecordModel allRecordModel) {
        Intrinsics.checkNotNullParameter(liveStreamModel, "liveStreamModel");
        if (allRecordModel != null) {
            ImageView imageView = this.imageview;
            if (imageView != null) {
                imageView.callOnClick();
            }
            String path = liveStreamModel.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
            String quality = liveStreamModel.getQuality();
            Intrinsics.checkNotNullExpressionValue(quality, "getQuality(...)");
            openExoPlayer(allRecordModel, path, quality, false);
        }
    }

    /**
     * Saves a reduced copy of the record built from the chat status, quiz title id, id, title,
     * both download links and thumbnail, with an empty string in the third position, then opens
     * StreamingActivity marked as a special class and carrying the record's special course.
     */
    public final void openStreamingActivity(AllRecordModel allRecordModel) {
        AppLogger.logDebug(allRecordModel.toString());
        String chatStatus = allRecordModel.getChatStatus();
        String quizTitleId = allRecordModel.getQuizTitleId();
        String id = allRecordModel.getId();
        String title = allRecordModel.getTitle();
        String downloadLink2 = allRecordModel.getDownloadLink2();
        String downloadLink = allRecordModel.getDownloadLink();
        String thumbnail = allRecordModel.getThumbnail();
        persistRecord(new AllRecordModel(chatStatus, quizTitleId, "", id, title, downloadLink2, downloadLink, thumbnail));
        Intent intent = new Intent(this.context, StreamingActivity.class);
        intent.putExtra("specialClass", true);
        intent.putExtra("specialCourseModel", allRecordModel.getSpecialCourse());
        this.context.startActivity(intent);
    }

    /**
     * url is either the record's file link or a chosen stream path, and quality is empty when none
     * was picked; the whole record also travels under the mainModel extra.
     */
    public final void openExoPlayer(AllRecordModel allRecordModel, String url, String quality, boolean qualitySelectionEnabled) {
        Intent intent = new Intent(this.context, ExoLiveActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("courseID", allRecordModel.getCourseId());
        intent.putExtra("liveCourseID", allRecordModel.getVideoId());
        intent.putExtra("ytFlag", allRecordModel.getYtFlag());
        intent.putExtra("isPremiere", allRecordModel.getIsPremiere());
        intent.putExtra("title", allRecordModel.getTitle());
        intent.putExtra("chatID", allRecordModel.getRecordingSchedule());
        intent.putExtra("image", allRecordModel.getThumbnail());
        intent.putExtra("chat_status", allRecordModel.getChatStatus());
        intent.putExtra("live_quiz_id", allRecordModel.getLiveQuizId());
        intent.putExtra("isVideoSeekable", allRecordModel.getLiveRewindEnable());
        intent.putExtra("qualitySelectionEnabled", qualitySelectionEnabled);
        intent.putExtra("mainModel", allRecordModel);
        intent.putExtra("quality", quality);
        this.context.startActivity(intent);
    }

    /**
     * Serializes the whole record with Gson and stores the JSON through AppUtils.saveRecordJson.
     */
    public final void persistRecord(AllRecordModel allRecordModel) {
        Intrinsics.checkNotNullParameter(allRecordModel, "allRecordModel");
        String json = new Gson().toJson(allRecordModel);
        Context context = this.context;
        AppUtils.saveRecordJson(context, json);
    }
}
