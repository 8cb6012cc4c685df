package app.task;

import util.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.k_2;
import androidx.fragment.app.strictmode.Violation;
import androidx.profileinstaller.ProfileInstallerInitializer;

import query.QueryNotifier;

import download.BlockInfo;
import download.DownloadSlice;
import download.DownloadUtils;
import download.EnqueueListener;
import download.FileFetcher;
import download.OutputWriter;

import work.WorkTask;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.PopUpModel;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.internal.DefaultAppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.appcheck.internal.StorageHelper;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Store;
import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.CpuMetricReading;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.protobuf.GeneratedMessageLite;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.tonyodev.fetch2.exception.FetchException;

import future.FutureState;
import future.ResultFuture;

import player.ExoPlayerHolder;
import player.PlaybackQuality;
import player.PlaybackRate;
import player.PlayerState;

import events.PlayerListener;

import ec.e0_2;

import gc.o_2;

import hb.f;

import helpers.DownloadHelper;

import downloader.FileDownloader;
import downloader.SliceDownloader;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.adapter.PdfAdapter;
import app.adapter.TitleAdapter;

import me.pushy.sdk.Pushy;
import me.pushy.sdk.util.exceptions.PushyException;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.AdminUserChatFragment;

import logging.AppLogger;

import channel.ChannelUtils;

import listener.StateListener;

import tracker.StateTracker;

/**
 * A single Runnable that dispatches on tag. Each case casts first and second to the types it
 * expects, so a tag paired with the wrong objects fails with ClassCastException.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int tag;
    public final Object second;
    public final Object first;

    /**
     * This constructor takes (second, first), while the other takes (first, second). Callers must
     * match the argument order to the case that reads the fields.
     */
    public MultiTaskRunnable(Object second, Object first, int tag) {
        this.tag = tag;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void run() {
        int type = this.tag;
        String serializedToken = null;
        // Tags with no case of their own, 10 among them, fall to the default branch.
        switch (type) {
            case 0:
                Violation violation = (Violation) this.first;
                e0_2.j(violation, "$violation");
                // The violation is thrown out of run(), so it propagates on whatever thread
                // executes this runnable.
                throw violation;
            case 1:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.second;
                Context context = (Context) this.first;
                Objects.requireNonNull(profileInstallerInitializer);
                // On SDK 28 and above the main-looper handler comes from a helper. Below that, a
                // plain Handler on the main looper is used.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.b_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999 and the delay is 5000 to
                // 5999 ms.
                handler.postDelayed(new k_2(context, 4), new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
            case 2:
                QueryNotifier queryNotifier = (QueryNotifier) this.first;
                String sql = (String) this.second;
                e0_2.j(queryNotifier, "this$0");
                e0_2.j(sql, "$sql");
                queryNotifier.callback.onQuery();
                return;
            case 3:
                List list = (List) this.second;
                StateTracker stateTracker = (StateTracker) this.first;
                e0_2.j(list, "$listenersList");
                e0_2.j(stateTracker, "this$0");
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ((StateListener) iterator.next()).onStateChanged(stateTracker.currentState);
                }
                return;
            case 4:
                WorkTask workTask = (WorkTask) this.second;
                ResultFuture resultFuture = (ResultFuture) this.first;
                // A failed upstream future cancels the result with interruption. Otherwise the
                // result is chained to the worker's start.
                if (!(workTask.future.value instanceof FutureState.FutureFailure)) {
                    resultFuture.setFuture(workTask.worker.start());
                    return;
                } else {
                    resultFuture.cancel(true);
                    return;
                }
            case 5:
                MainActivity mainActivity = (MainActivity) this.second;
                List popUps = (List) this.first;
                int staticIndex = MainActivity.STATIC_INDEX;
                Objects.requireNonNull(mainActivity);
                // A null or empty list shows nothing. Continuous mode shows a random entry, and
                // otherwise the first entry is always shown.
                if (!AppUtils.isNullOrEmpty(popUps)) {
                    Random random = new Random();
                    if (mainActivity.continuousPopUps) {
                        AppLogger.debug("set Continuous PopUps : %s", ((PopUpModel) popUps.get(random.nextInt(popUps.size()))).toString());
                        mainActivity.showPopUp((PopUpModel) popUps.get(random.nextInt(popUps.size())));
                        return;
                    } else {
                        AppLogger.debug("setPopUps : %s", ((PopUpModel) popUps.get(0)).toString());
                        mainActivity.showPopUp((PopUpModel) popUps.get(0));
                        return;
                    }
                }
                return;
            case 6:
                PdfAdapter pdfAdapter = (PdfAdapter) this.second;
                PdfAdapter.ViewHolder pdfViewHolder = (PdfAdapter.ViewHolder) this.first;
                pdfAdapter.listener.onItemClick(pdfViewHolder.item);
                return;
            case 7:
                TitleAdapter titleAdapter = (TitleAdapter) this.second;
                TitleAdapter.ViewHolder titleViewHolder = (TitleAdapter.ViewHolder) this.first;
                titleAdapter.listener.onItemClick(titleViewHolder.item);
                return;
            case 8:
                AdminUserChatFragment adminUserChatFragment = (AdminUserChatFragment) this.second;
                AUUIChatModel aUUIChatModel = (AUUIChatModel) this.first;
                int defaultZero = AdminUserChatFragment.DEFAULT_ZERO;
                e0_2.j(adminUserChatFragment, "this$0");
                e0_2.j(aUUIChatModel, "$model");
                MessagesListAdapter<AUUIChatModel> messagesListAdapter = adminUserChatFragment.adapter;
                if (messagesListAdapter != null) {
                    messagesListAdapter.A(aUUIChatModel);
                    return;
                } else {
                    // A null adapter never falls through: the throw null below raises a
                    // NullPointerException if the preceding call returns.
                    e0_2.C("adapter");
                    throw null;
                }
            case 9:
                String topic = (String) this.second;
                Context context2 = (Context) this.first;
                e0_2.j(topic, "$topic");
                e0_2.j(context2, "$context");
                try {
                    Pushy.unsubscribe(topic, context2);
                    return;
                } catch (PushyException e) {
                    AppLogger.error(e);
                    return;
                }
            case 11:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.first;
                String decoderName = (String) this.second;
                AudioRendererEventListener audioRendererEventListener = eventDispatcher.b;
                int sdkInt = Util.SDK_INT;
                audioRendererEventListener.onAudioDecoderReleased(decoderName);
                return;
            case 12:
                AudioRendererEventListener.EventDispatcher eventDispatcher2 = (AudioRendererEventListener.EventDispatcher) this.second;
                DecoderCounters decoderCounters = (DecoderCounters) this.first;
                Objects.requireNonNull(eventDispatcher2);
                // Entering and leaving the counters' monitor makes writes that other threads made
                // under that monitor visible before the counters are passed on.
                synchronized (decoderCounters) {
                }
                AudioRendererEventListener audioRendererEventListener2 = eventDispatcher2.b;
                int sdkInt2 = Util.SDK_INT;
                audioRendererEventListener2.q(decoderCounters);
                return;
            case 13:
                AudioRendererEventListener.EventDispatcher eventDispatcher3 = (AudioRendererEventListener.EventDispatcher) this.second;
                Exception exception = (Exception) this.first;
                AudioRendererEventListener audioRendererEventListener3 = eventDispatcher3.b;
                int sdkInt3 = Util.SDK_INT;
                audioRendererEventListener3.V(exception);
                return;
            case 14:
                AudioTrack audioTrack = (AudioTrack) this.second;
                ConditionVariable conditionVariable = (ConditionVariable) this.first;
                Object releaseLock = DefaultAudioSink.d0;
                // The finally block runs after flush and release even if either throws, and also
                // after the return.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    conditionVariable.e();
                    // The f0 count is decremented under the d0 monitor. Only the call that brings
                    // it to zero shuts down and clears e0, so later code sees null there.
                    synchronized (DefaultAudioSink.d0) {
                        int pendingCount = DefaultAudioSink.f0 - 1;
                        DefaultAudioSink.f0 = pendingCount;
                        if (pendingCount == 0) {
                            DefaultAudioSink.e0.shutdown();
                            DefaultAudioSink.e0 = null;
                        }
                    }
                }
            case 15:
                NetworkTypeObserver networkTypeObserver = (NetworkTypeObserver) this.second;
                ((NetworkTypeObserver.Listener) this.first).onNetworkTypeChanged(networkTypeObserver.c());
                return;
            case 16:
                VideoRendererEventListener.EventDispatcher eventDispatcher4 = (VideoRendererEventListener.EventDispatcher) this.second;
                DecoderCounters decoderCounters2 = (DecoderCounters) this.first;
                VideoRendererEventListener videoRendererEventListener = eventDispatcher4.b;
                int sdkInt4 = Util.SDK_INT;
                videoRendererEventListener.R(decoderCounters2);
                return;
            case 17:
                VideoRendererEventListener.EventDispatcher eventDispatcher5 = (VideoRendererEventListener.EventDispatcher) this.second;
                VideoSize videoSize = (VideoSize) this.first;
                VideoRendererEventListener videoRendererEventListener2 = eventDispatcher5.b;
                int sdkInt5 = Util.SDK_INT;
                videoRendererEventListener2.onVideoSizeChanged(videoSize);
                return;
            case 18:
                DefaultFirebaseAppCheck defaultFirebaseAppCheck = (DefaultFirebaseAppCheck) this.second;
                AppCheckToken appCheckToken = (AppCheckToken) this.first;
                StorageHelper storageHelper = defaultFirebaseAppCheck.d;
                Objects.requireNonNull(storageHelper);
                // Default tokens are stored as JSON with their receive time and lifetime. Other
                // token types store only the string from b() and are marked as unknown.
                if (appCheckToken instanceof DefaultAppCheckToken) {
                    SharedPreferences.Editor editor = storageHelper.a.get().edit();
                    DefaultAppCheckToken defaultAppCheckToken = (DefaultAppCheckToken) appCheckToken;
                    Objects.requireNonNull(defaultAppCheckToken);
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("token", defaultAppCheckToken.a);
                        jSONObject.put("receivedAt", defaultAppCheckToken.b);
                        jSONObject.put("expiresIn", defaultAppCheckToken.c);
                        serializedToken = jSONObject.toString();
                    } catch (JSONException e) {
                        // If serialization fails, serializedToken stays null, and putString with
                        // null removes the token key, while the type key is still written.
                        e.getMessage();
                    }
                    editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serializedToken)
                            .putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN")
                            .apply();
                } else {
                    storageHelper.a.get().edit().putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", appCheckToken.b())
                            .putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN")
                            .apply();
                }
                return;
            case 19:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.first;
                Store store = FirebaseMessaging.m;
                Objects.requireNonNull(firebaseMessaging);
                try {
                    // Any exception is delivered through the task instead of being thrown from
                    // run().
                    taskCompletionSource.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 20:
                AppStartTrace appStartTrace = (AppStartTrace) this.second;
                GeneratedMessageLite.Builder builder = (TraceMetric.Builder) this.first;
                appStartTrace.b.d((TraceMetric) builder.a(), ApplicationProcessState.FOREGROUND_BACKGROUND);
                return;
            case 21:
                CpuGaugeCollector cpuGaugeCollector = (CpuGaugeCollector) this.second;
                Timer timer = (Timer) this.first;
                AndroidLogger androidLogger = CpuGaugeCollector.g;
                CpuMetricReading cpuMetricReading = cpuGaugeCollector.b(timer);
                // A null reading is skipped, so nothing is added for that tick.
                if (cpuMetricReading != null) {
                    cpuGaugeCollector.a.add(cpuMetricReading);
                    return;
                }
                return;
            case 22:
                MemoryGaugeCollector memoryGaugeCollector = (MemoryGaugeCollector) this.second;
                Timer timer2 = (Timer) this.first;
                AndroidLogger androidLogger2 = MemoryGaugeCollector.f;
                AndroidMemoryReading memoryReading = memoryGaugeCollector.b(timer2);
                if (memoryReading != null) {
                    // A null reading is skipped, so nothing is added for that tick.
                    memoryGaugeCollector.b.add(memoryReading);
                    return;
                }
                return;
            case 23:
                o_2 producerScope = (o_2) this.second;
                ConfigUpdate configUpdate = (ConfigUpdate) this.first;
                e0_2.j(producerScope, "$$this$callbackFlow");
                e0_2.j(configUpdate, "$configUpdate");
                ChannelUtils.sendBlocking(producerScope, configUpdate);
                return;
            case 24:
                ExoPlayerHolder exoPlayerHolder = (ExoPlayerHolder) this.second;
                PlaybackQuality playbackQuality = (PlaybackQuality) this.first;
                e0_2.j(exoPlayerHolder, "this$0");
                e0_2.j(playbackQuality, "$playbackQuality");
                // Listeners are notified in the order the owner returns them, each with the same
                // player instance.
                Iterator<PlayerListener> it = exoPlayerHolder.playerOwner.getListeners().iterator();
                while (it.hasNext()) {
                    it.next().onPlaybackQualityChange(exoPlayerHolder.playerOwner.getInstance(), playbackQuality);
                }
                return;
            case 25:
                // Unlike the other player cases, the holder is in first and the video id in
                // second, matching the (first, String second) constructor.
                ExoPlayerHolder exoPlayerHolder2 = (ExoPlayerHolder) this.first;
                String videoId = (String) this.second;
                e0_2.j(exoPlayerHolder2, "this$0");
                e0_2.j(videoId, "$videoId");
                Iterator<PlayerListener> it2 = exoPlayerHolder2.playerOwner.getListeners().iterator();
                while (it2.hasNext()) {
                    it2.next().onVideoId(exoPlayerHolder2.playerOwner.getInstance(), videoId);
                }
                return;
            case 26:
                ExoPlayerHolder exoPlayerHolder3 = (ExoPlayerHolder) this.second;
                PlaybackRate playbackRate = (PlaybackRate) this.first;
                e0_2.j(exoPlayerHolder3, "this$0");
                e0_2.j(playbackRate, "$playbackRate");
                Iterator<PlayerListener> it3 = exoPlayerHolder3.playerOwner.getListeners().iterator();
                while (it3.hasNext()) {
                    it3.next().onPlaybackRateChange(exoPlayerHolder3.playerOwner.getInstance(), playbackRate);
                }
                return;
            case 27:
                ExoPlayerHolder exoPlayerHolder4 = (ExoPlayerHolder) this.second;
                PlayerState playerState = (PlayerState) this.first;
                e0_2.j(exoPlayerHolder4, "this$0");
                e0_2.j(playerState, "$playerState");
                Iterator<PlayerListener> it4 = exoPlayerHolder4.playerOwner.getListeners().iterator();
                while (it4.hasNext()) {
                    it4.next().onStateChange(exoPlayerHolder4.playerOwner.getInstance(), playerState);
                }
                return;
            case 28:
                // Downloads one slice of a file, persisting the downloaded byte count after every chunk.
                SliceDownloader sliceDownloader = (SliceDownloader) this.second;
                DownloadSlice downloadSlice = (DownloadSlice) this.first;
                e0_2.j(sliceDownloader, "this$0");
                e0_2.j(downloadSlice, "$fileSlice");
                try {
                    // The thread name includes the download and slice position. Renaming failures
                    // are ignored because they do not affect the download.
                    Thread.currentThread().setName(sliceDownloader.getDownload().name + "-" + sliceDownloader.getDownload().id + "-Slice-" + downloadSlice.position);
                } catch (Exception unused) {
                }
                BlockInfo blockInfo = new BlockInfo();
                blockInfo.downloadId = downloadSlice.id;
                blockInfo.blockPosition = downloadSlice.position;
                blockInfo.downloadedBytes = downloadSlice.downloaded;
                blockInfo.startByte = downloadSlice.startBytes;
                blockInfo.endByte = downloadSlice.endBytes;
                // The request resumes after the bytes already saved. For example, startBytes 1000
                // and downloaded 200 request from byte 1200.
                FileFetcher.Request request = DownloadHelper.createRequest(sliceDownloader.getDownload(), downloadSlice.downloaded + downloadSlice.startBytes, 0L, null, downloadSlice.position + 1, 12);
                RandomAccessFile randomAccessFile = null;
                FileFetcher.Response response = null;
                try {
                    randomAccessFile = new RandomAccessFile(DownloadUtils.getFile(DownloadHelper.getSliceFilePath(downloadSlice.id, downloadSlice.position, sliceDownloader.fileTempDir)), "rw");
                    response = sliceDownloader.fetcher.execute(request, sliceDownloader.interruptMonitor);
                    if (!sliceDownloader.interrupted && !sliceDownloader.terminated && response != null && response.successful) {
                        sliceDownloader.fetcher.onRequestSucceeded(request);
                        byte[] buffer = new byte[8192];
                        InputStream inputStream = response.stream;
                        // A missing stream is treated the same as end of stream.
                        int read = inputStream != null ? inputStream.read(buffer, 0, 8192) : -1;
                        long endBytes = downloadSlice.endBytes;
                        // Non-positive endBytes is clamped to 0. With a known total this makes
                        // remaining zero or negative, so nothing is written.
                        if (endBytes < 1) {
                            endBytes = 0;
                        }
                        // For example, endBytes 5000, startBytes 1000 and downloaded 200 give
                        // remaining 3800.
                        long remaining = endBytes - (downloadSlice.startBytes + downloadSlice.downloaded);
                        long nanoTime = System.nanoTime();
                        while (true) {
                            // The loop exits when a known total is fully covered, when the stream
                            // ends, or when the downloader is terminated or interrupted.
                            if (!sliceDownloader.totalUnknown && remaining <= 0) {
                                break;
                            } else if (read == -1) {
                                break;
                            } else {
                                if (sliceDownloader.terminated || sliceDownloader.interrupted) {
                                    break;
                                }
                                int next;
                                // This trims the final chunk to what the slice still needs. For
                                // example, with remaining 100 and read 8192, only 100 bytes are
                                // written, and next = -1 ends the loop without another read.
                                if (!sliceDownloader.totalUnknown && read > remaining) {
                                    read = (int) remaining;
                                    next = -1;
                                } else {
                                    next = read;
                                }
                                long offset = downloadSlice.startBytes + downloadSlice.downloaded;
                                // The offset is set and the chunk written under one lock, so no
                                // other holder of that lock can move the shared writer's offset
                                // between the two calls.
                                synchronized (sliceDownloader.lock) {
                                    if (!sliceDownloader.terminated && !sliceDownloader.interrupted) {
                                        OutputWriter outputWriter = sliceDownloader.outputWriter;
                                        if (outputWriter != null) {
                                            outputWriter.setWriteOffset(offset);
                                        }
                                        OutputWriter outputWriter2 = sliceDownloader.outputWriter;
                                        if (outputWriter2 != null) {
                                            outputWriter2.write(buffer, read);
                                        }
                                        // Stop flags are checked again after the write. If a stop
                                        // arrives during the write, the chunk is written but not
                                        // counted, and the persisted count keeps its previous
                                        // value.
                                        if (!sliceDownloader.terminated && !sliceDownloader.interrupted) {
                                            downloadSlice.downloaded += read;
                                            // The slice file is truncated and rewritten from
                                            // offset 0 on every chunk, so it always holds exactly
                                            // one long: the bytes downloaded so far for this
                                            // slice.
                                            randomAccessFile.seek(0L);
                                            randomAccessFile.setLength(0L);
                                            randomAccessFile.writeLong(downloadSlice.downloaded);
                                            sliceDownloader.downloaded += read;
                                        }
                                        // Progress is reported at most once per progressInterval.
                                        // The timer restarts only when the interval has elapsed,
                                        // not on every chunk.
                                        if (DownloadUtils.hasIntervalElapsed(nanoTime, System.nanoTime(), sliceDownloader.progressInterval)) {
                                            if (!sliceDownloader.terminated && !sliceDownloader.interrupted) {
                                                blockInfo.downloadedBytes = downloadSlice.downloaded;
                                                FileDownloader.Delegate delegate = sliceDownloader.delegate;
                                                if (delegate != null) {
                                                    delegate.onProgress(sliceDownloader.getDownload(), blockInfo, sliceDownloader.totalBlocks);
                                                }
                                            }
                                            nanoTime = System.nanoTime();
                                        }
                                    }
                                }
                                // A new read happens only while running and when the chunk was not
                                // trimmed. After a stop, read keeps its old value, and the loop's
                                // stop check exits on the next pass.
                                if (!sliceDownloader.terminated && !sliceDownloader.interrupted && next != -1) {
                                    InputStream inputStream2 = response.stream;
                                    next = inputStream2 != null ? inputStream2.read(buffer, 0, 8192) : -1;
                                    if (!sliceDownloader.totalUnknown) {
                                        // Remaining is only tracked when the total is known. With
                                        // an unknown total, only end of stream or a stop ends the
                                        // loop.
                                        remaining = endBytes - (downloadSlice.startBytes + downloadSlice.downloaded);
                                    }
                                }
                                read = next;
                            }
                        }
                    } else {
                        // No exception is thrown when the downloader was stopped, so a stop is not
                        // recorded as a failure.
                        if (response == null && !sliceDownloader.terminated && !sliceDownloader.interrupted) {
                            throw new FetchException("empty_response_body");
                        }
                        if (!(response != null && response.successful)) {
                            if (!sliceDownloader.terminated && !sliceDownloader.interrupted) {
                                throw new FetchException("request_not_successful");
                            }
                        }
                        if (!sliceDownloader.terminated && !sliceDownloader.interrupted) {
                            throw new FetchException("unknown");
                        }
                    }
                } catch (Exception e) {
                    sliceDownloader.logger.debug("FileDownloader downloads slice " + downloadSlice, e);
                    sliceDownloader.lastException = e;
                } finally {
                    // Disconnect and close each have their own try, so a failure in one does not
                    // skip the other, and onSliceDone runs on every path, including failure and
                    // stop.
                    if (response != null) {
                        try {
                            sliceDownloader.fetcher.disconnect(response);
                        } catch (Exception e) {
                            sliceDownloader.logger.debug("FileDownloader", e);
                        }
                    }
                    if (randomAccessFile != null) {
                        try {
                            randomAccessFile.close();
                        } catch (Exception e) {
                            sliceDownloader.logger.debug("FileDownloader", e);
                        }
                    }
                    sliceDownloader.onSliceDone();
                }
                return;
            default:
                EnqueueListener enqueueListener = (EnqueueListener) this.second;
                f enqueuedPair = (f) this.first;
                e0_2.j(enqueuedPair, "$enqueuedPair");
                // The listener is optional. A null listener skips the callback.
                if (enqueueListener != null) {
                    enqueueListener.onEnqueued(enqueuedPair.a);
                    return;
                }
                return;
        }
    }

    /**
     * The parameter order is the reverse of the other constructor: first, then the String stored
     * in second.
     */
    public MultiTaskRunnable(Object first, String second, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }
}
