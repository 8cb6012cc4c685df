/*
 * Starts background work as soon as it can within the current process, keyed by generational work
 * id. schedule sorts enqueued specs three ways: specs not yet due get a delayed handler runnable,
 * constrained ones join pendingWork and go to the constraint tracker, and unconstrained due ones
 * start at once on the task thread. The tracker then calls onAllConstraintsMet or
 * onAllConstraintsNotMet to start or stop them, and the processor calls onExecuted when a run
 * ends, which drops its token and its constraint tracking. The tokens collection is the shared
 * record of which ids this scheduler has started, and eligibility and listener registration are
 * set up lazily by the first schedule or cancel.
 */
package app.scheduling;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import app.workmodel.WorkGenerationalId;
import app.workmodel.WorkSpec;

import app.workutils.ProcessUtils;
import app.workutils.StartWorkRunnable;

import androidx.work.impl.model.WorkSpecKt;

import androidx.work.Configuration;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.work.Constraints;
import app.work.Logger;
import app.work.State;

import app.workimpl.ExecutionListener;
import app.workimpl.Scheduler;
import app.workimpl.StartStopToken;
import app.workimpl.StartStopTokens;
import app.workimpl.WorkManagerImpl;

import app.taskexecutor.TaskExecutor;
import app.taskexecutor.WorkManagerTaskExecutor;

import app.trackers.Trackers;

import app.constraints.WorkConstraintsCallback;
import app.constraints.WorkConstraintsTrackerImpl;

public final class GreedyScheduler implements Scheduler, WorkConstraintsCallback, ExecutionListener {
    /**
     * Reports constraint changes back to this object, which is passed to it as its callback.
     */
    public final WorkConstraintsTrackerImpl constraintTracker;
    public final Context context;
    /**
     * Holds the pending delayed runnables by work spec id together with the handler that posts
     * them; schedule and cancel both reach into its map directly.
     */
    public DelayedWorkTracker delayedScheduler;
    /**
     * Null until the first schedule or cancel, then fixed to whether this is the default process;
     * when false, both methods return without doing anything.
     */
    public Boolean eligible;
    /**
     * Keeps this object from being added as an execution listener more than once.
     */
    public boolean registered;
    /**
     * Guards pendingWork and the tracker replacement that follows each change to it.
     */
    public final Object lock;
    public final WorkManagerImpl workManager;
    /**
     * Specs waiting on constraints. The whole set is passed to the tracker after each change, so
     * it must hold every spec still being tracked, not only the new ones.
     */
    public final HashSet pendingWork = new HashSet();
    /**
     * Tokens for work this scheduler has started; an id present here is skipped by schedule and
     * onAllConstraintsMet.
     */
    public final StartStopTokens tokens = new StartStopTokens(0);

    static {
        Logger.tagWithPrefix("GreedyScheduler");
    }

    public GreedyScheduler(Context context, Configuration configuration, Trackers trackers, WorkManagerImpl workManager) {
        this.context = context;
        this.workManager = workManager;
        this.constraintTracker = new WorkConstraintsTrackerImpl(trackers, this);
        this.delayedScheduler = new DelayedWorkTracker(this, configuration.mRunnableScheduler);
        this.lock = new Object();
    }

    /**
     * Stops each listed spec that holds a token; removing the token first means a later
     * onAllConstraintsMet can start it again. Specs without a token are ignored.
     */
    @Override
    public final void onAllConstraintsNotMet(List<WorkSpec> list) {
        for (WorkSpec workSpec : list) {
            WorkGenerationalId workGenerationalId = WorkSpecKt.generationalId(workSpec);
            Logger.get();
            workGenerationalId.toString();
            StartStopToken startStopToken = this.tokens.remove(workGenerationalId);
            if (startStopToken != null) {
                this.workManager.stopWork(startStopToken);
            }
        }
    }

    /**
     * Only ENQUEUED specs without a token are acted on; specs in any other state pass through
     * untouched.
     */
    @Override
    public final void schedule(WorkSpec... workSpecs) {
        if (this.eligible == null) {
            this.eligible = ProcessUtils.isDefaultProcess(this.context, this.workManager.mConfiguration);
        }
        Boolean isEligible = this.eligible;
        if (!isEligible.booleanValue()) {
            Logger.get();
            return;
        }
        if (!this.registered) {
            this.workManager.mProcessor.addExecutionListener(this);
            this.registered = true;
        }
        HashSet constrainedWork = new HashSet();
        HashSet constrainedWorkIds = new HashSet();
        for (WorkSpec workSpec : workSpecs) {
            WorkGenerationalId workGenerationalId = WorkSpecKt.generationalId(workSpec);
            // A spec whose id already has a token is already running through this scheduler and is
            // skipped.
            if (!this.tokens.contains(workGenerationalId)) {
                long nextRunTime = workSpec.calculateNextRunTime();
                long currentTimeMillis = System.currentTimeMillis();
                if (workSpec.state == State.ENQUEUED) {
                    // Example: a next run time of 10,000 ms against a clock of 4,000 ms posts the
                    // runnable with a 6,000 ms delay.
                    if (currentTimeMillis < nextRunTime) {
                        // Not due yet: replace any pending delayed run with a new one
                        DelayedWorkTracker delayedWorkTracker = this.delayedScheduler;
                        if (delayedWorkTracker != null) {
                            // Removing the old runnable first keeps at most one posted runnable
                            // per spec id, so rescheduling does not queue the work twice.
                            Runnable existing = (Runnable) delayedWorkTracker.mRunnables.remove(workSpec.id);
                            if (existing != null) {
                                ((Handler) delayedWorkTracker.mRunnableScheduler.mHandler).removeCallbacks(existing);
                            }
                            DelayedWorkRunnable runnable = new DelayedWorkRunnable(delayedWorkTracker, workSpec);
                            delayedWorkTracker.mRunnables.put(workSpec.id, runnable);
                            long now = System.currentTimeMillis();
                            // The delay is computed from a fresh next run time and a fresh clock
                            // reading rather than from the values used in the due check.
                            long delay = workSpec.calculateNextRunTime() - now;
                            ((Handler) delayedWorkTracker.mRunnableScheduler.mHandler).postDelayed(runnable, delay);
                        }
                    } else if (workSpec.hasConstraints()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        Constraints constraints = workSpec.constraints;
                        // Work that needs device idle, and on API 24 and above work with content
                        // URI triggers, is only logged here and is never tracked or started.
                        if (constraints.requiresDeviceIdle) {
                            Logger.get();
                            workSpec.toString();
                        } else if (sdkInt < 24 || !constraints.hasContentUriTriggers()) {
                            constrainedWork.add(workSpec);
                            constrainedWorkIds.add(workSpec.id);
                        } else {
                            Logger.get();
                            workSpec.toString();
                        }
                    } else if (!this.tokens.contains(WorkSpecKt.generationalId(workSpec))) {
                        Logger.get();
                        WorkManagerImpl workManager = this.workManager;
                        StartStopTokens startStopTokens = this.tokens;
                        StartStopToken startStopToken = startStopTokens.tokenFor(WorkSpecKt.generationalId(workSpec));
                        TaskExecutor taskExecutor = workManager.mWorkTaskExecutor;
                        ((WorkManagerTaskExecutor) taskExecutor).executeOnTaskThread(new StartWorkRunnable(workManager, startStopToken, null));
                    }
                }
            }
        }
        // New constrained specs are merged into pendingWork under the lock, and the tracker is
        // given the whole merged set; when none were found, the tracker is left as it was.
        synchronized (this.lock) {
            if (!constrainedWork.isEmpty()) {
                TextUtils.join(",", constrainedWorkIds);
                Logger.get();
                this.pendingWork.addAll(constrainedWork);
                this.constraintTracker.replace(this.pendingWork);
            }
        }
    }

    /**
     * Cancels by plain spec id, so every token returned for that id is stopped, after any pending
     * delayed runnable for it has been removed from the handler.
     */
    @Override
    public final void cancel(String workSpecId) {
        if (this.eligible == null) {
            this.eligible = ProcessUtils.isDefaultProcess(this.context, this.workManager.mConfiguration);
        }
        Boolean isEligible = this.eligible;
        if (!isEligible.booleanValue()) {
            Logger.get();
            return;
        }
        if (!this.registered) {
            this.workManager.mProcessor.addExecutionListener(this);
            this.registered = true;
        }
        Logger.get();
        DelayedWorkTracker delayedWorkTracker = this.delayedScheduler;
        if (delayedWorkTracker != null) {
            Runnable existing = (Runnable) delayedWorkTracker.mRunnables.remove(workSpecId);
            if (existing != null) {
                ((Handler) delayedWorkTracker.mRunnableScheduler.mHandler).removeCallbacks(existing);
            }
        }
        for (StartStopToken startStopToken : (List<StartStopToken>) this.tokens.remove(workSpecId)) {
            this.workManager.stopWork(startStopToken);
        }
    }

    /**
     * Returning false reports no cap on how much work this scheduler can take at once.
     */
    @Override
    public final boolean hasLimitedSchedulingSlots() {
        return false;
    }

    /**
     * Called by the processor when work ends; the token is dropped first so that a later schedule
     * can start the same id again.
     */
    @Override
    public final void onExecuted(WorkGenerationalId workGenerationalId, boolean reschedule) {
        this.tokens.remove(workGenerationalId);
        // Stop tracking constraints for the finished work
        synchronized (this.lock) {
            // Only the first spec whose generational id matches is removed. The method returns
            // right after removing it, so the iterator is never advanced past a change to the set.
            Iterator it = this.pendingWork.iterator();
            while (true) {
                if (it.hasNext()) {
                    WorkSpec workSpec = (WorkSpec) it.next();
                    if (WorkSpecKt.generationalId(workSpec).equals(workGenerationalId)) {
                        Logger.get();
                        Objects.toString(workGenerationalId);
                        this.pendingWork.remove(workSpec);
                        this.constraintTracker.replace(this.pendingWork);
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Starts each listed spec that has no token yet, the same way schedule starts unconstrained
     * due work.
     */
    @Override
    public final void onAllConstraintsMet(List<WorkSpec> list) {
        for (WorkSpec workSpec : list) {
            WorkGenerationalId workGenerationalId = WorkSpecKt.generationalId(workSpec);
            if (!this.tokens.contains(workGenerationalId)) {
                Logger.get();
                workGenerationalId.toString();
                WorkManagerImpl workManager = this.workManager;
                StartStopToken startStopToken = this.tokens.tokenFor(workGenerationalId);
                TaskExecutor taskExecutor = workManager.mWorkTaskExecutor;
                ((WorkManagerTaskExecutor) taskExecutor).executeOnTaskThread(new StartWorkRunnable(workManager, startStopToken, null));
            }
        }
    }
}
