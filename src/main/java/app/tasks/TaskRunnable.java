package app.tasks;

import app.callbacks.FailureListenerHolder;
import app.ui.MaterialFragment;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Surface;

import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import b2.j_2$a;
import b2.j_2$b;

import ec.e0_2;

import gc.o_2;

import com.tornevo.core.activity.StudyMaterialActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.androidbrowserhelper.trusted.splashscreens.PwaWrapperSplashScreenStrategy;
import com.google.androidbrowserhelper.trusted.splashscreens.SystemBarColorPredictor;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.database.ChildEvent;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.internal.InternalTokenResult;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;
import com.google.firebase.perf.v1.CpuMetricReading;
import com.google.firebase.remoteconfig.ConfigUpdate;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;

import me.pushy.sdk.Pushy;
import me.pushy.sdk.util.exceptions.PushyException;

/**
 * Runs one of several unrelated callbacks, chosen by mode. Each mode expects a specific type pair
 * for target and argument; a mismatched pair fails with ClassCastException when run. Any mode
 * value not listed, including negatives, falls through to the download branch.
 */
public final class TaskRunnable implements Runnable
{
    /**
     * Parameter order is (target, argument, mode), which differs from the field order.
     */
    public TaskRunnable(Object target, Object argument, int mode)
    {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    public final int mode;

    public final Object target;

    public final Object argument;

    @Override
    public final void run()
    {
        // Case 20 is placed before case 19, but only the values matter for dispatch, not the
        // textual order.
        switch(this.mode)
        {
            case 0:
                final f.e_2 fontCallback = (f.e_2) this.target;
                final Typeface typeface = (Typeface) this.argument;
                f.e_2.b(fontCallback, typeface);
                return;
            case 1:
                final m1.b_2.c_2 policy = (m1.b_2.c_2) this.target;
                final Violation violation = (Violation) this.argument;
                m1.b_2 strictMode = m1.b_2.a;
                e0_2.j(policy, "$policy");
                e0_2.j(violation, "$violation");
                policy.b.a();
                return;
            case 2:
                DispatchQueue.a((DispatchQueue) this.target, (Runnable) this.argument);
                return;
            case 3:
                final b2.j_2 invalidationClient = (b2.j_2) this.target;
                final String[] tables = (String[]) this.argument;
                int ignoredClientFlag = j_2$b.b;
                e0_2.j(invalidationClient, "this$0");
                e0_2.j(tables, "$tables");
                b2.i_2 invalidationTracker = invalidationClient.b;
                // Observers receive their own copy, so changes they make to the array cannot reach
                // the caller's array.
                final String[] copy = Arrays.copyOf(tables, tables.length);
                Objects.requireNonNull(invalidationTracker);
                e0_2.j(copy, "tables");
                // Iteration holds the observer map's lock, so no observer can be added or removed
                // while notifications are in progress.
                synchronized (invalidationTracker.j) {
                    for (final Map.Entry<b2.i_2.c_2, b2.i_2.d_2> entry : invalidationTracker.j) {
                        e0_2.i(entry, "(observer, wrapper)");
                        final b2.i_2.c_2 key = entry.getKey();
                        final b2.i_2.d_2 value = entry.getValue();
                        Objects.requireNonNull(key);
                        // Observers registered by the client itself are skipped
                        if (key instanceof j_2$a) {
                            continue;
                        }
                        value.b(copy);
                    }
                }
                return;
            case 4:
                final b2.l_2 queryHolder = (b2.l_2) this.target;
                final String query = (String) this.argument;
                e0_2.j(queryHolder, "this$0");
                e0_2.j(query, "$query");
                queryHolder.a.a();
                return;
            case 5:
                final Runnable command = (Runnable) this.target;
                a0.f.x(this.argument);
                e0_2.j(command, "$command");
                // Always throws: this branch is not expected to be reached
                e0_2.j(null, "this$0");
                throw null;
            case 6:
                final Future future = (ListenableFuture) this.argument;
                if (((t2.e0_2) this.target).F.a instanceof d3.a_2.b_2) {
                    future.cancel(true);
                    return;
                }
                return;
            case 7:
                final ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                final ListenableFuture innerFuture = (ListenableFuture) this.argument;
                e0_2.j(worker, "this$0");
                e0_2.j(innerFuture, "$innerFuture");
                // The flag check and the choice of how to complete h happen under one lock, so g
                // cannot change between them.
                synchronized (worker.f) {
                    if (worker.g) {
                        final d3.c_2<androidx.work.c_2.a_2> resultFuture = worker.h;
                        e0_2.i(resultFuture, "future");
                        f3.a_2.b(resultFuture);
                    }
                    else {
                        worker.h.k(innerFuture);
                    }
                    return;
                }
            case 8:
                final StudyMaterialActivity activity = (StudyMaterialActivity) this.target;
                final Bundle bundle = (Bundle) this.argument;
                final int ignoredActivityState = StudyMaterialActivity.initState;
                Objects.requireNonNull(activity);
                final MaterialFragment materialFragment = new MaterialFragment();
                materialFragment.n4(bundle);
                activity.showFragment(materialFragment);
                return;
            case 9:
                final String topic = (String) this.target;
                final Context context = (Context) this.argument;
                e0_2.j(topic, "$topic");
                e0_2.j(context, "$context");
                // A failed subscription is passed to ud.a_2.c and not rethrown, so the runnable
                // returns normally.
                try {
                    Pushy.subscribe(topic, context);
                }
                catch (PushyException ex) {
                    ud.a_2.c(ex);
                }
                return;
            case 10:
                final FailureListenerHolder listenerHolder = (FailureListenerHolder) this.target;
                final Exception failure = (Exception) this.argument;
                e0_2.j(listenerHolder, "this$0");
                e0_2.j(failure, "$e");
                listenerHolder.failureListener.onFailure(failure);
                return;
            case 11:
                final JobService jobService = (JobInfoSchedulerService) this.target;
                final JobParameters jobParameters = (JobParameters) this.argument;
                final int ignoredSchedulerFlag = JobInfoSchedulerService.a;
                // False asks the scheduler not to reschedule this job.
                jobService.jobFinished(jobParameters, false);
                return;
            case 12:
                final AudioRendererEventListener.EventDispatcher audioDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                final DecoderCounters audioCounters = (DecoderCounters) this.argument;
                final AudioRendererEventListener audioListener = audioDispatcher.b;
                final int ignoredForAudioCounters = Util.a;
                audioListener.t(audioCounters);
                return;
            case 13:
                final AudioRendererEventListener.EventDispatcher audioErrorDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                final Exception audioError = (Exception) this.argument;
                final AudioRendererEventListener audioErrorListener = audioErrorDispatcher.b;
                final int ignoredForAudioError = Util.a;
                audioErrorListener.o(audioError);
                return;
            case 14:
                final VideoRendererEventListener.EventDispatcher videoDispatcher = (VideoRendererEventListener.EventDispatcher) this.target;
                final DecoderCounters decoderCounters = (DecoderCounters) this.argument;
                Objects.requireNonNull(videoDispatcher);
                // Taking and releasing the counters' lock makes writes made under that lock
                // visible here before the listener reads them.
                synchronized (decoderCounters) {
                }
                final VideoRendererEventListener videoListener = videoDispatcher.b;
                final int ignoredForVideoCounters = Util.a;
                videoListener.a0(decoderCounters);
                return;
            case 15:
                final VideoRendererEventListener.EventDispatcher decoderDispatcher = (VideoRendererEventListener.EventDispatcher) this.target;
                final String decoderName = (String) this.argument;
                final VideoRendererEventListener decoderListener = decoderDispatcher.b;
                final int ignoredForDecoderName = Util.a;
                decoderListener.r(decoderName);
                return;
            case 16:
                final VideoRendererEventListener.EventDispatcher videoErrorDispatcher = (VideoRendererEventListener.EventDispatcher) this.target;
                final Exception videoError = (Exception) this.argument;
                final VideoRendererEventListener videoErrorListener = videoErrorDispatcher.b;
                final int ignoredForVideoError = Util.a;
                videoErrorListener.W(videoError);
                return;
            case 17:
                final SphericalGLSurfaceView surfaceView = (SphericalGLSurfaceView) this.target;
                final SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                // The old texture and surface are captured before the fields are replaced, so they
                // can be released after the swap.
                final SurfaceTexture oldTexture = surfaceView.g;
                final Surface oldSurface = surfaceView.h;
                final Surface surface = new Surface(surfaceTexture);
                surfaceView.g = surfaceTexture;
                surfaceView.h = surface;
                // Listeners switch to the new surface before the old one is released. Releasing
                // first could leave a listener drawing to a released surface.
                for (final SphericalGLSurfaceView.VideoSurfaceListener videoSurfaceListener : surfaceView.a) {
                    videoSurfaceListener.f(surface);
                }
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            case 18:
                final PwaWrapperSplashScreenStrategy splashStrategy = (PwaWrapperSplashScreenStrategy) this.target;
                final Runnable splashCallback = (Runnable) this.argument;
                final SystemBarColorPredictor colorPredictor = PwaWrapperSplashScreenStrategy.n;
                Objects.requireNonNull(splashStrategy);
                // The callback runs first. Passing zero to overridePendingTransition then
                // suppresses the enter and exit animations.
                splashCallback.run();
                splashStrategy.a.overridePendingTransition(0, 0);
                return;
            case 20:
                final DefaultFirebaseAppCheck appCheck = (DefaultFirebaseAppCheck) this.target;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                DefaultFirebaseAppCheck.c(appCheck, taskCompletionSource);
                return;
            case 19:
                final Supplier supplier = (Supplier<?>) this.target;
                final Runnable task = (Runnable) this.argument;
                final Thread currentThread = Thread.currentThread();
                final String name = currentThread.getName();
                // The thread takes the supplied name only for the duration of the task.
                final boolean renamed = Callables.b((String)supplier.get(), currentThread);
                try {
                    task.run();
                    return;
                }
                finally {
                    // The original name is restored even if the task throws, but only when the
                    // rename reported success.
                    if (renamed) {
                        Callables.b(name, currentThread);
                    }
                }
            case 21:
                final o_2 producerScope = (o_2) this.target;
                final DataSnapshot dataSnapshot = (DataSnapshot) this.argument;
                e0_2.j(producerScope, "$$this$callbackFlow");
                e0_2.j(dataSnapshot, "$snapshot");
                o5.d_2.t(producerScope, new ChildEvent.Removed(dataSnapshot));
                return;
            case 22:
                final TokenProvider.TokenChangeListener tokenChangeListener = (TokenProvider.TokenChangeListener) this.target;
                tokenChangeListener.a(((AppCheckTokenResult)this.argument).b());
                return;
            case 23:
                final TokenProvider.TokenChangeListener tokenChangeListener2 = (TokenProvider.TokenChangeListener) this.target;
                tokenChangeListener2.a(((InternalTokenResult)this.argument).a);
                return;
            case 24:
                final DeviceCacheManager cacheManager = (DeviceCacheManager) this.target;
                final Context appContext = (Context) this.argument;
                // Preferences are opened at most once. A null context leaves the field null so a
                // later call can still initialise it.
                if (cacheManager.a == null && appContext != null) {
                    cacheManager.a = appContext.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            case 25:
                final CpuGaugeCollector cpuCollector = (CpuGaugeCollector) this.target;
                final Timer cpuTimer = (Timer) this.argument;
                final AndroidLogger cpuLogger = CpuGaugeCollector.g;
                final CpuMetricReading cpuReading = cpuCollector.b(cpuTimer);
                // A null reading is dropped, so the buffer only ever holds real samples.
                if (cpuReading != null) {
                    cpuCollector.a.add(cpuReading);
                    return;
                }
                return;
            case 26:
                final MemoryGaugeCollector memoryCollector = (MemoryGaugeCollector) this.target;
                final Timer memoryTimer = (Timer) this.argument;
                final AndroidLogger memoryLogger = MemoryGaugeCollector.f;
                final AndroidMemoryReading memoryReading = memoryCollector.b(memoryTimer);
                if (memoryReading != null) {
                    memoryCollector.b.add(memoryReading);
                    return;
                }
                return;
            case 27:
                final o_2 configScope = (o_2) this.target;
                final ConfigUpdate configUpdate = (ConfigUpdate) this.argument;
                e0_2.j(configScope, "$$this$callbackFlow");
                e0_2.j(configUpdate, "$configUpdate");
                o5.d_2.t(configScope, configUpdate);
                return;
            case 28:
                final d8.h_2 playerHolder = (d8.h_2) this.target;
                final d8.c_2 playerError = (d8.c_2) this.argument;
                e0_2.j(playerHolder, "this$0");
                e0_2.j(playerError, "$playerError");
                final Iterator<e8.d_2> listenerIterator = playerHolder.a.getListeners().iterator();
                while (listenerIterator.hasNext()) {
                    listenerIterator.next().h(playerHolder.a.getInstance(), playerError);
                }
                return;
            // Also reached by any unrecognised mode. The thread is renamed "namespace-id", for
            // example "main-42", to tag work for this download.
            default:
                final s9.b_2 download = (s9.b_2) this.target;
                final v9.b_2 downloadManager = (v9.b_2) this.argument;
                e0_2.j(download, "$download");
                e0_2.j(downloadManager, "this$0");
                // A failed rename is ignored so that the download still runs.
                try {
                    Thread.currentThread().setName(download.getNamespace() + "-" + download.getId());
                }
                catch (Exception ignored) {
                }
                try {
                    final v9.c_2 fileDownloader = downloadManager.f(download);
                    boolean startDownload;
                    // The lookup and both map updates happen under downloadManager.F, so another
                    // thread cannot change the entry between the check and the put.
                    synchronized (downloadManager.F) {
                        if (downloadManager.I.containsKey(download.getId())) {
                            fileDownloader.H(new x9.a_2(downloadManager.f, downloadManager.h.i, downloadManager.e, downloadManager.D));
                            downloadManager.I.put(download.getId(), fileDownloader);
                            final s.a_2 coordinator = downloadManager.g;
                            final int id = download.getId();
                            synchronized (coordinator.c) {
                                ((Map)coordinator.d).put(id, fileDownloader);
                            }
                            downloadManager.c.c("DownloadManager starting download " + download);
                            startDownload = true;
                        }
                        else {
                            startDownload = false;
                        }
                    }
                    // The downloader runs outside the lock, so other threads can use the map while
                    // the transfer is in progress.
                    if (startDownload) {
                        fileDownloader.run();
                    }
                    downloadManager.h(download);
                    downloadManager.C.a();
                }
                catch (Exception cause) {
                    downloadManager.c.d("DownloadManager failed to start download " + download, cause);
                }
                finally {
                    // Always release the download and reset the queue backoff
                    downloadManager.h(download);
                    final Intent intent = new Intent("com.tonyodev.fetch2.action.QUEUE_BACKOFF_RESET");
                    intent.setPackage(downloadManager.A.getPackageName());
                    intent.putExtra("com.tonyodev.fetch2.extra.NAMESPACE", downloadManager.B);
                    downloadManager.A.sendBroadcast(intent);
                }
                return;
        }
    }
}
