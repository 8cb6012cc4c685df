/*
 * Decides how a recorded video row plays when tapped. A locked row only shows a purchase toast.
 * Otherwise the adapter's selectedVideo is set, a screenshot-block check can stop the click, and
 * the first matching source wins. The order is: DRM when recordingType is "3" with download links,
 * then an embed URL in a web view, then a media ID, then any download links, then Vimeo, popup or
 * direct playback by ytFlag. The RecordAdapter and its playback repository do the playback work.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QualityModel;
import com.kiran.guruji.R;

import java.util.List;

import app.adapter.ItemHolder;
import app.listener.RecordListener;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import logging.AppLogger;

public final class VideoPlayClickListener implements View.OnClickListener {

    /**
     * When true, the click only shows the purchase toast and nothing plays.
     */
    public final boolean locked;
    public final RecordAdapter presenter;

    public final ItemHolder holder;
    public final AllRecordModel video;

    @Override
    public final void onClick(View v) {
        boolean locked = this.locked;
        RecordAdapter presenter = this.presenter;
        ItemHolder holder = this.holder;
        AllRecordModel video = this.video;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$this_apply");
        Intrinsics.checkNotNullParameter(video, "$video");
        if (!locked) {
            Context context = holder.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Set before the screenshot check, so the adapter records the tapped video even when
            // playback is refused.
            presenter.selectedVideo = video;
            if (presenter.playbackRepository.isScreenshotBlocked()) {
                Toast.makeText(context, AppUtils.getString(R.string.please_disable_screenshot), Toast.LENGTH_SHORT).show();
                return;
            }

            java.util.List<QualityModel> download_links= video.getDownload_links();
            // Example: recordingType "3" with an empty link list fails this test. If there is also
            // no embed URL and mediaId is "abc", playback goes to playMediaId.
            if (!AppUtils.isNullOrEmpty(video.getRecordingType()) && Intrinsics.areEqual(video.getRecordingType(), "3") && !AppUtils.isListEmpty(download_links)) {
                AppLogger.log("Playing DRM");
                Intrinsics.checkNotNull(download_links);
                presenter.playDrm(download_links, video);
            } else if (!AppUtils.isNullOrEmpty(video.getEmbedUrl())) {
                AppLogger.log("Playing Webview");
                // A null listener skips the view-count update, but the web view still opens.
                RecordListener recordListener = presenter.listener;
                if (recordListener != null) {
                    recordListener.updateVideoViews(video.getId(), video.getYtFlag());
                }
                video.setImageUrl(presenter.getThumbnailUrl(video));
                presenter.playbackRepository.saveRecord(video);
                // The intent carries no extras; the thumbnail is set and the record saved through
                // the repository before the activity starts.
                presenter.context.startActivity(new Intent(presenter.context, WebViewPlayerActivity.class));
            } else if (!AppUtils.isNullOrEmpty(video.getMediaId())) {
                AppLogger.log("Playing Media ID");
                RecordAdapter.PlaybackRepository playbackRepository = presenter.playbackRepository;
                String mediaId = video.getMediaId();
                Intrinsics.checkNotNullExpressionValue(mediaId, "getMediaId(...)");
                playbackRepository.playMediaId(mediaId, presenter);
            } else if (!AppUtils.isListEmpty(download_links)) {
                AppLogger.log("Playing Qualities");
                Intrinsics.checkNotNull(download_links);
                presenter.playDrm(download_links, video);
            } else if (video.getYtFlag() == 2) {
                String fileLink = video.getFileLink();
                // A null fileLink throws NullPointerException here when ytFlag is 2.
                Intrinsics.checkNotNullExpressionValue(fileLink, "getFileLink(...)");
                // The vimeo.com match is case-sensitive, and canPlayVimeo must also hold.
                // Otherwise ytFlag is still 2, the next test fails and playDirect runs.
                if (StringsKt.contains(fileLink, "vimeo.com", false) && presenter.canPlayVimeo(video)) {
                    AppLogger.log("Playing Vimeo");
                    presenter.playVimeo(video);
                } else if (video.getYtFlag() == 1) {
                    AppLogger.log("Playing Popup");
                    presenter.openPopupPlayer(video);
                } else {
                    AppLogger.log("Playing direct");
                    presenter.playDirect(video, video.getDownloadLink(), video.getDownloadLink2(), true);
                }
            } else if (video.getYtFlag() == 1) {
                AppLogger.log("Playing Popup");
                presenter.openPopupPlayer(video);
            } else {
                AppLogger.log("Playing direct");
                presenter.playDirect(video, video.getDownloadLink(), video.getDownloadLink2(), true);
            }
        } else {
            // Uses the adapter's appContext rather than the row's context, and the message is
            // fixed text, not a string resource.
            Toast.makeText(presenter.appContext, "Purchase the course to play this video", Toast.LENGTH_SHORT).show();
        }
    }

    public VideoPlayClickListener(boolean locked, RecordAdapter recordAdapter, ItemHolder itemHolder, AllRecordModel allRecordModel) {
        this.locked = locked;
        this.presenter = recordAdapter;
        this.holder = itemHolder;
        this.video = allRecordModel;
    }
}
