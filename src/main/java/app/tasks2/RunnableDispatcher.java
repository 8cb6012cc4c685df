/*
 * Packs several unrelated deferred actions into one Runnable: a constructor stores an int and two
 * objects, and run() casts them back to the types that kind requires. Kind 1 forwards a result to
 * a diagnostics callback. Kinds 2 to 4 turn a size into text with CountFormatter and write
 * "Download Video (...)" onto the view for a download quality. Every other kind sends DRM
 * session-acquired events to a listener. Callers must pair each kind with objects of the matching
 * types, or run() fails with a ClassCastException.
 */
package app.tasks2;

import android.widget.Button;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstaller;

import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.model.VideoDownloadQuality;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import h3.CountFormatter;
import app.ui.listeners.BaseActivity;
import app.binding.PlayerBinding;
import app.binding.ReportBinding;

import java.util.Arrays;
import java.util.Objects;

public final class RunnableDispatcher implements Runnable {
    /** Selects which deferred action {@link #run()} performs. */
    public final int kind;
    /**
     * The integer payload: the result code for kind 1, the size to format for kinds 2 to 4, and
     * the DRM state in the default branch.
     */
    public final int value;
    /**
     * Holds the callback for kind 1, the activity for kind 2, the quality for kinds 3 and 4, and
     * the event dispatcher otherwise.
     */
    public final Object target;
    /**
     * Holds the diagnostics data for kind 1, the quality for kind 2, the activity for kinds 3 and
     * 4, and the DRM listener otherwise.
     */
    public final Object arg;

    /**
     * Fixes kind at 5. Kind 5 is handled by the default branch of run, as is any kind outside 1 to
     * 4.
     */
    public RunnableDispatcher(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int value) {
        this.kind = 5;
        this.target = eventDispatcher;
        this.arg = drmSessionEventListener;
        this.value = value;
    }

    /**
     * Stores the quality as target and the activity as arg, which is the layout that kinds 3 and 4
     * read back.
     */
    public RunnableDispatcher(int value, VideoDownloadQuality videoDownloadQuality, BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = videoDownloadQuality;
        this.arg = baseActivity;
    }

    /**
     * A general constructor with no type checks, so the types of target and arg are checked only
     * when run() casts them.
     */
    public RunnableDispatcher(Object target, int value, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Forwards value and arg to a diagnostics callback held directly.
            case 1:
                ((ProfileInstaller.DiagnosticsCallback) this.target).onResultReceived(this.value, this.arg);
                return;
            case 2: {
                // Kind 2 reads the activity from target and the quality from arg, the reverse of
                // kinds 3 and 4.
                VideoDownloadActivity videoDownloadActivity = (VideoDownloadActivity) this.target;
                int size = this.value;
                VideoDownloadQuality videoDownloadQuality = (VideoDownloadQuality) this.arg;
                // Throws a NullPointerException on a null activity before any view is touched.
                Objects.requireNonNull(videoDownloadActivity);
                String format = CountFormatter.format(size);
                // A null or empty result, or the text "0K", leaves both buttons unchanged.
                if (!AppUtils.isNullOrEmpty(format) && !format.equals("0K")) {
                    // The comparison is by identity, so every other quality, null included,
                    // updates the standard-quality button.
                    if (videoDownloadQuality == VideoDownloadQuality.HIGH_QUALITY) {
                        ((Button) videoDownloadActivity.binding.highQualityButton).setText(String.format("Download Video (%s)", new Object[]{format}));
                        return;
                    }
                    ((Button) videoDownloadActivity.binding.standardQualityButton).setText(String.format("Download Video (%s)", new Object[]{format}));
                }
                return;
            }
            case 3: {
                int size = this.value;
                VideoDownloadQuality videoDownloadQuality = (VideoDownloadQuality) this.target;
                WebViewPlayerActivity webViewPlayerActivity = (WebViewPlayerActivity) this.arg;
                // Both checks throw when their object is null, before the size is formatted.
                Intrinsics.checkNotNullParameter(videoDownloadQuality, "$quality");
                Intrinsics.checkNotNullParameter(webViewPlayerActivity, "this$0");
                String format = CountFormatter.format(size);
                if (!AppUtils.isNullOrEmpty(format) && !Intrinsics.areEqual(format, "0K")) {
                    if (videoDownloadQuality == VideoDownloadQuality.HIGH_QUALITY) {
                        PlayerBinding playerBinding = webViewPlayerActivity.binding;
                        // A null binding means the activity has not set its views yet, so the
                        // Kotlin runtime reports it as an uninitialized property.
                        if (playerBinding != null) {
                            TextView textView = playerBinding.highQualityText;
                            // Copying the one-element array keeps its single value, so the format
                            // string gets exactly one argument.
                            String label = String.format("Download Video (%s)", Arrays.copyOf(new Object[]{format}, 1));
                            Intrinsics.checkNotNullExpressionValue(label, "format(...)");
                            textView.setText(label);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        // The call above always throws, and this throw exists only so that Java
                        // sees the branch end.
                        throw null;
                    }
                    PlayerBinding playerBinding = webViewPlayerActivity.binding;
                    if (playerBinding != null) {
                        TextView textView = playerBinding.standardQualityText;
                        String label = String.format("Download Video (%s)", Arrays.copyOf(new Object[]{format}, 1));
                        Intrinsics.checkNotNullExpressionValue(label, "format(...)");
                        textView.setText(label);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            case 4: {
                int size = this.value;
                VideoDownloadQuality videoDownloadQuality = (VideoDownloadQuality) this.target;
                // Kind 4 follows the same steps as kind 3, but it works on this activity's
                // ReportBinding views.
                WebViewPlayerActivityNew webViewPlayerActivityNew = (WebViewPlayerActivityNew) this.arg;
                Intrinsics.checkNotNullParameter(videoDownloadQuality, "$quality");
                Intrinsics.checkNotNullParameter(webViewPlayerActivityNew, "this$0");
                String format = CountFormatter.format(size);
                if (!AppUtils.isNullOrEmpty(format) && !Intrinsics.areEqual(format, "0K")) {
                    if (videoDownloadQuality == VideoDownloadQuality.HIGH_QUALITY) {
                        ReportBinding reportBinding = webViewPlayerActivityNew.binding;
                        if (reportBinding != null) {
                            TextView textView = reportBinding.cancelButton;
                            String label = String.format("Download Video (%s)", Arrays.copyOf(new Object[]{format}, 1));
                            Intrinsics.checkNotNullExpressionValue(label, "format(...)");
                            textView.setText(label);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ReportBinding reportBinding = webViewPlayerActivityNew.binding;
                    if (reportBinding != null) {
                        // The view is cast to Button and then held as a TextView, so the label is
                        // set through the same setText call as the other branch.
                        TextView textView = (Button) reportBinding.dividerB;
                        String label = String.format("Download Video (%s)", Arrays.copyOf(new Object[]{format}, 1));
                        Intrinsics.checkNotNullExpressionValue(label, "format(...)");
                        textView.setText(label);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            default: {
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) this.target;
                DrmSessionEventListener drmSessionEventListener = (DrmSessionEventListener) this.arg;
                // Only the three-argument event below carries this value, as the state.
                int state = this.value;
                int windowIndex = eventDispatcher.windowIndex;
                // The two-argument call always runs before the acquire event with state is
                // forwarded. The event carries the dispatcher's window index and period id, with
                // value as the state.
                drmSessionEventListener.onDrmSessionAcquired(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId);
                drmSessionEventListener.onDrmSessionAcquired(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, state);
                return;
            }
        }
    }
}
