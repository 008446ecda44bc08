/*
 * Runs one of many small jobs, chosen by taskType, against a single target object that each branch
 * casts to the class it needs. The generic constructor accepts any code, while the others fix 16,
 * 19 or 22. Codes 21 and 22 are handled outside the switch. Codes the switch does not list fall to
 * a default that fails a pending task with a timeout. Any throwable that escapes run is rethrown
 * unwrapped, and a target of the wrong class for its code fails with ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.internal.Logger;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Level;

public final class TaskRunnable3 implements Runnable {

    /**
     * Chooses the branch in run and never changes after construction.
     */
    public final int taskType;

    /**
     * Its runtime class must match the branch taskType selects, because every branch casts it
     * without checking.
     */
    public final Object target;

    /**
     * Fixes type 16 and keeps only the pending callback as the target.
     */
    public TaskRunnable3(CallbackOwner owner, PendingCallback target) {
        this.taskType = 16;
        this.target = target;
    }

    /**
     * Force-releases a wake lock after its timeout, all under the holder's lock so no acquire or
     * release can interleave. If one release leaves it held, the count is set to 1 and the lock is
     * released again.
     */
    private final void releaseWakeLockOnTimeout() {
        WakeLockHolder timeoutWakeLock = (WakeLockHolder) this.target;
        synchronized (timeoutWakeLock.lock) {
            if (timeoutWakeLock.isHeld()) {
                Log.e("WakeLock", String.valueOf(timeoutWakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                timeoutWakeLock.releaseInternal();
                if (timeoutWakeLock.isHeld()) {
                    timeoutWakeLock.count = 1;
                    timeoutWakeLock.releaseInternal();
                }
            }
        }
    }

    /**
     * Calls cancelTimeout only when deadline differs from -1, holding TimeoutTracker.LOCK, a lock
     * shared through the class rather than one per tracker.
     */
    private final void cancelPendingTimeout() {
        TimeoutTracker timeoutTracker = (TimeoutTracker) this.target;
        synchronized (TimeoutTracker.LOCK) {
            if (timeoutTracker.deadline != -1L) {
                timeoutTracker.cancelTimeout(15);
            }
        }
    }

    /**
     * Flushes the holder's queue while holding the holder's own lock, so the flush never overlaps
     * other code synchronized on that lock.
     */
    private final void flushSyncQueue() {
        synchronized (((SyncHolder) this.target).lock) {
            ((SyncQueue) ((SyncHolder) this.target).queue).flush();
        }
    }

    @Override
    public final void run() {
        // The catch at the end of run passes every throwable, checked ones included, out of run
        // unchanged.
        try {
            // Codes 21 and 22 skip the switch: 22 runs the uploader setup just after it, and 21
            // runs the background event at the end.
            if (!(this.taskType == 21)) {
                if (!(this.taskType == 22)) {
                    switch (this.taskType) {
                        case 0:
                            FileCacheLimiter fileSizeTracker = (FileCacheLimiter) this.target;
                            // Totals are rebuilt from scratch on each run. A null listing, as for
                            // a missing directory or a read error, leaves both counters as they
                            // were.
                            File[] listFiles = fileSizeTracker.directory.listFiles();
                            if (listFiles != null) {
                                int totalSize = 0;
                                int fileCount = 0;
                                for (File file : listFiles) {
                                    // Each step narrows to int, so totals beyond Integer.MAX_VALUE
                                    // bytes wrap; files of 100 and 250 bytes give totalSize 350
                                    // and fileCount 2.
                                    totalSize = (int) (file.length() + totalSize);
                                    fileCount++;
                                    // Entries are added or overwritten here but never removed.
                                    fileSizeTracker.lastModifiedByFile.put(file, Long.valueOf(file.lastModified()));
                                }
                                fileSizeTracker.totalSize.set(totalSize);
                                fileSizeTracker.fileCount.set(fileCount);
                            }
                            return;
                        case 1:
                            CommentLayoutBinding commentLayoutBinding = (CommentLayoutBinding) this.target;
                            // This case returns only when interrupted. It blocks on the reference
                            // queue, so it needs a thread of its own. An interrupt re-sets the flag
                            // and ends the loop.
                            while (true) {
                                try {
                                    commentLayoutBinding.onReferenceCleared((ReferenceItem) ((ReferenceQueue) commentLayoutBinding.referenceQueue).remove());
                                } catch (InterruptedException e) {
                                    Thread.currentThread().interrupt();
                                    return;
                                }
                            }
                        case 2:
                            OutputBufferQueue outputBufferQueue = (OutputBufferQueue) this.target;
                            // released is reset first. While the drag helper keeps settling, an
                            // update with the same state is posted again. Once settling stops, or
                            // when there is no helper, r is called with that state, but only when
                            // N equals 2.
                            outputBufferQueue.released = false;
                            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) outputBufferQueue.queue;
                            ViewDragHelper viewDragHelper = bottomSheetBehavior.O;
                            if (viewDragHelper == null || !viewDragHelper.continueSettling(true)) {
                                if (bottomSheetBehavior.N == 2) {
                                    bottomSheetBehavior.r(outputBufferQueue.state);
                                    return;
                                }
                                return;
                            } else {
                                outputBufferQueue.postUpdate(outputBufferQueue.state);
                                return;
                            }
                        case 3:
                            PeriodicTaskScheduler periodicTaskScheduler = (PeriodicTaskScheduler) this.target;
                            ConcurrentLinkedQueue concurrentLinkedQueue = periodicTaskScheduler.pending;
                            // An empty queue returns before the clock is read.
                            if (concurrentLinkedQueue.isEmpty()) {
                                return;
                            }
                            long nanoTime = System.nanoTime();
                            Iterator it = concurrentLinkedQueue.iterator();
                            // Walks the queue in order and stops at the first task not yet due, so
                            // entries after it are not examined in this run. With now at 100 and
                            // deadlines 50, 90, 150, 60, the first two are dispatched and 60 waits
                            // for a later run.
                            while (it.hasNext()) {
                                ScheduledTask subscription = (ScheduledTask) it.next();
                                if (subscription.deadlineNanos <= nanoTime) {
                                    // Dispatch happens only when this thread's remove succeeds, so
                                    // a task taken concurrently elsewhere is not dispatched twice
                                    // from here.
                                    if (concurrentLinkedQueue.remove(subscription)) {
                                        periodicTaskScheduler.subscriptions.dispatch(subscription);
                                    }
                                } else {
                                    return;
                                }
                            }
                            return;
                        case 4:
                            ((FlagHolder) this.target).flag.set(Boolean.TRUE);
                            return;
                        case 5:
                            SessionFileStore sessionFileStore = (SessionFileStore) this.target;
                            // Takes the first 35 characters of every file name the first filter
                            // finds, then deletes each file that the second filter, given those
                            // prefixes, accepts. A name shorter than 35 characters throws
                            // StringIndexOutOfBoundsException.
                            File[] listFiles2 = sessionFileStore.listSessionFiles(new PartFileFilter(6));
                            HashSet hashSet = new HashSet();
                            for (File file3 : listFiles2) {
                                Logger.getLogger().d("Found invalid session part file: " + file3);
                                hashSet.add(file3.getName().substring(0, 35));
                            }
                            // With no part files found, nothing is deleted.
                            if (hashSet.isEmpty()) {
                                return;
                            }
                            File[] listFiles3 = sessionFileStore.listSessionFiles(new SessionFileFilter(hashSet, 3));
                            int length = listFiles3.length;
                            for (int i5 = 0; i5 < length; i5++) {
                                File file4 = listFiles3[i5];
                                Logger.getLogger().d("Deleting invalid session file: " + file4);
                                file4.delete();
                            }
                            return;
                        case 6:
                            ((CleanupTask) this.target).performCleanup();
                            return;
                        case 7:
                            com.microsoft.intune.mam.policy.d taskHost = (com.microsoft.intune.mam.policy.d) this.target;
                            // This branch never returns normally. Each pass waits on the condition
                            // while waitMillis reports time left, then takes every ready task and
                            // runs the batch.
                            while (true) {
                                Logging.logger.debug("task thread waiting for tasks.");
                                DeleteCommentTask deleteCommentTask = taskHost.f;
                                long waitMillis = deleteCommentTask.waitMillis(86400000L);
                                // block returns early when the condition is opened, or else after
                                // waitMillis milliseconds.
                                if (waitMillis > 0) {
                                    ((ConditionVariable) deleteCommentTask.condition).block(waitMillis);
                                }
                                ArrayList arrayList = new ArrayList();
                                // The condition is closed before the queue is drained, so the next
                                // block waits again unless something opens it afterward.
                                synchronized (deleteCommentTask) {
                                    ((ConditionVariable) deleteCommentTask.condition).close();
                                    // Keeps polling while waitMillis(1) is 0 or less, taking every
                                    // task it reports ready into one batch.
                                    while (deleteCommentTask.waitMillis(1L) <= 0) {
                                        arrayList.add(((PriorityQueue) deleteCommentTask.queue).poll());
                                    }
                                }
                                Logging.logger.debug("task thread got {0} task(s) to execute.", arrayList.size());
                                Iterator it2 = arrayList.iterator();
                                // Tasks run outside the lock, so new tasks can be queued while
                                // this batch executes.
                                while (it2.hasNext()) {
                                    ((TaskItem) it2.next()).run();
                                }
                            }
                        case 8:
                            WipeActivityHelper wipeActivityHelper = (WipeActivityHelper) this.target;
                            // The activity is recreated only when no wipe is running; while a wipe
                            // runs, nothing happens here.
                            if (!WipeActivityHelper.isWipeInProgress(wipeActivityHelper)) {
                                WipeActivityHelper.getLogger().warn("Waited for wipes to complete, but not displaying blocking UI now. Recreating the activity...");
                                WipeActivityHelper.getActivityHost(wipeActivityHelper).asActivity().recreate();
                                return;
                            }
                            return;
                        case 9:
                            ClickRepeater clickRepeater = (ClickRepeater) this.target;
                            Handler handler = clickRepeater.handler;
                            View view = clickRepeater.view;
                            // A null view ends the repeat cycle without posting again.
                            if (view != null) {
                                // Clearing earlier posts for this view keeps just one repeat
                                // pending. Posting again before onClick means a listener that sets
                                // view to null, or removes callbacks for it, stops the cycle. With
                                // delayMs 100, clicks recur roughly every 100 ms.
                                handler.removeCallbacksAndMessages(view);
                                handler.postAtTime(this, clickRepeater.view, SystemClock.uptimeMillis() + clickRepeater.delayMs);
                                clickRepeater.listener.onClick(clickRepeater.view);
                                return;
                            }
                            return;
                        case 10:
                            RequestManager requestManager = (RequestManager) this.target;
                            requestManager.tracker.untrack(requestManager);
                            return;
                        case 11:
                            TaskWorker taskWorker = (TaskWorker) this.target;
                            QueuedTask workerTask;
                            // The counter is incremented and the first task is taken under the
                            // worker's monitor; when no task is waiting, run ends at once.
                            synchronized (taskWorker) {
                                taskWorker.counter++;
                                workerTask = taskWorker.nextItem();
                            }
                            if (workerTask != null) {
                                Thread currentThread = Thread.currentThread();
                                String name = currentThread.getName();
                                // Runs queued tasks one after another under their own thread name until the queue is drained.
                                while (true) {
                                    QueuedTask queuedTask = workerTask;
                                    try {
                                        // Each task runs under its own thread name. The original
                                        // name is restored when the queue drains or a task throws.
                                        currentThread.setName(queuedTask.name);
                                        java.util.logging.Logger taskLogger = ((TaskWorker) this.target).logger;
                                        TaskQueue taskQueue = queuedTask.queue;
                                        taskQueue.getClass();
                                        boolean loggable = taskLogger.isLoggable(Level.FINE);
                                        long startNanos;
                                        // Timing and logging happen only when FINE is enabled;
                                        // otherwise startNanos stays -1 and is never read.
                                        if (loggable) {
                                            startNanos = System.nanoTime();
                                            TaskLog.log(taskLogger, queuedTask, taskQueue, "starting");
                                        } else {
                                            startNanos = -1L;
                                        }
                                        long j;
                                        try {
                                            j = queuedTask.runOnce();
                                        } catch (Throwable th) {
                                            if (loggable) {
                                                TaskLog.log(taskLogger, queuedTask, taskQueue, "failed a run in " + TaskLog.formatDuration(System.nanoTime() - startNanos));
                                            }
                                            throw th;
                                        }
                                        if (loggable) {
                                            TaskLog.log(taskLogger, queuedTask, taskQueue, "finished run in " + TaskLog.formatDuration(System.nanoTime() - startNanos));
                                        }
                                        TaskWorker taskWorker2 = (TaskWorker) this.target;
                                        synchronized (taskWorker2) {
                                            // The task is marked complete with its runOnce result,
                                            // and the next task is claimed, within one hold of the
                                            // worker's monitor.
                                            taskWorker2.complete(queuedTask, j, true);
                                            workerTask = taskWorker2.nextItem();
                                        }
                                    } catch (Throwable th) {
                                        try {
                                            TaskWorker taskWorker3 = (TaskWorker) this.target;
                                            synchronized (taskWorker3) {
                                                // A failed task is completed with -1 and false. An
                                                // InterruptedException sets the thread's interrupt
                                                // flag again and ends run quietly; any other
                                                // throwable propagates.
                                                taskWorker3.complete(queuedTask, -1L, false);
                                            }
                                            if (!(th instanceof InterruptedException)) {
                                                throw th;
                                            }
                                            Thread.currentThread().interrupt();
                                        } finally {
                                            currentThread.setName(name);
                                        }
                                        return;
                                    }
                                    if (workerTask == null) {
                                        currentThread.setName(name);
                                        return;
                                    }
                                }
                            } else {
                                return;
                            }
                        case 12:
                            View view2 = ((TextInputLayout) this.target).j.n;
                            // Clicks the view reached through j.n, then jumps its drawables to
                            // their current state so no state-change animation plays.
                            view2.performClick();
                            view2.jumpDrawablesToCurrentState();
                            return;
                        case 13:
                            ((ConnectionHolder) this.target).retry();
                            return;
                        case 14:
                            ClientConnection client = ((ConnectionHolder) ((ConnectionWrapper) this.target).connection).client;
                            // The disconnect message is the client's runtime class name followed
                            // by a note that it was signed out.
                            client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                            return;
                        case 15:
                            ((ErrorNotifier) this.target).callbacks.notifyFailure(new ConnectionResult(4));
                            return;
                        case 16:
                            throw null;
                        case 17:
                            releaseWakeLockOnTimeout();
                            return;
                        case 18:
                            cancelPendingTimeout();
                            return;
                        case 19:
                            ((ServiceCallbacks) this.target).service.flush();
                            return;
                        case 20:
                            flushSyncQueue();
                            return;
                        case 23:
                            ((ActiveStateHolder) this.target).setActive(false);
                            return;
                        default:
                            // Fails the pending task with IOException TIMEOUT; the warning is
                            // logged only when trySetException returns true.
                            if (((AbstractTaskCompletionHelper) this.target).trySetException(new IOException("TIMEOUT"))) {
                                Log.w("Rpc", "No response");
                                return;
                            }
                            return;
                    }
                }
                // Builds the uploader's parts in a fixed order: first the connection, then five
                // services, each initialized before it is stored. The registry's dataSource is set
                // after the first service, once IntentUtils.checkNotNull has checked it.
                MeasurementUploader measurementUploader = (MeasurementUploader) this.target;
                measurementUploader.getExecutor().assertRunning();
                measurementUploader.connection = new ConnectionWrapper(measurementUploader);
                ServiceFirst serviceFirst = new ServiceFirst(measurementUploader);
                serviceFirst.initialize();
                measurementUploader.serviceFirst = serviceFirst;
                ServiceRegistry registry = measurementUploader.getRegistry();
                DataSource dataSource = measurementUploader.dataSource;
                IntentUtils.checkNotNull(dataSource);
                registry.dataSource = dataSource;
                ServiceSecond serviceSecond = new ServiceSecond(measurementUploader);
                serviceSecond.initialize();
                measurementUploader.serviceSecond = serviceSecond;
                ServiceThird serviceThird = new ServiceThird(measurementUploader);
                serviceThird.initialize();
                measurementUploader.serviceThird = serviceThird;
                ServiceFourth serviceFourth = new ServiceFourth(measurementUploader, 1);
                serviceFourth.initialize();
                measurementUploader.serviceFourth = serviceFourth;
                ServiceFifth serviceFifth = new ServiceFifth(measurementUploader);
                serviceFifth.initialize();
                measurementUploader.serviceFifth = serviceFifth;
                measurementUploader.callbacks = new ServiceCallbacks(measurementUploader);
                // A mismatch between initCount and expectedInitCount is only logged, and
                // initialized is still set to true.
                if (measurementUploader.initCount != measurementUploader.expectedInitCount) {
                    measurementUploader.getLog().error.log(measurementUploader.initCount, "Not all upload components initialized", measurementUploader.expectedInitCount);
                }
                measurementUploader.initialized = true;
                measurementUploader.getExecutor().assertRunning();
                ServiceFirst serviceFirst2 = measurementUploader.serviceFirst;
                // The first service is checked and prepared before anything is flushed.
                MeasurementUploader.checkInitialized(serviceFirst2);
                serviceFirst2.prepare();
                // A zero timestamp is seeded with the current wall-clock time; once it is set,
                // later runs leave it alone.
                if (measurementUploader.serviceSecond.timestamp.get() == 0L) {
                    StandaloneClock standaloneClock = measurementUploader.serviceSecond.timestamp;
                    ((PlayStatsUploader) measurementUploader.getClock()).getClass();
                    standaloneClock.set(System.currentTimeMillis());
                }
                measurementUploader.flush();
                return;
            }
            // Records the app moving to the background. It starts the owner if needed, logs, sets
            // the background flag, and logs event _ab with an empty bundle at the saved timestamp.
            AppMeasurementTask appMeasurementTask = (AppMeasurementTask) this.target;
            ParsableBytes parsableBytes = appMeasurementTask.holder;
            long j2 = appMeasurementTask.timestamp;
            long j3 = appMeasurementTask.sessionId;
            ((AppMeasurementOwner) parsableBytes.owner).ensureStarted();
            AppMeasurementOwner appMeasurementOwner2 = (AppMeasurementOwner) parsableBytes.owner;
            AppScheduler appScheduler = appMeasurementOwner2.scheduler;
            AppMeasurementContext appMeasurementContext = (AppMeasurementContext) appMeasurementOwner2.context;
            MeasurementLogger measurementLogger = appMeasurementContext.logger;
            AppMeasurementContext.checkLogger(measurementLogger);
            measurementLogger.sink.log("Application going to the background");
            SharedPreferencesHolder preferences = appMeasurementContext.preferences;
            AppMeasurementContext.checkPreferences(preferences);
            preferences.backgroundFlag.set(true);
            Bundle bundle3 = new Bundle();
            // When settings report disabled, the timer is cancelled and the scheduler is updated
            // with the session id and two false flags before the event is logged.
            if (!appMeasurementContext.settings.isEnabled()) {
                ((PendingTimer) appScheduler.timer).cancel();
                appScheduler.update(j3, false, false);
            }
            MeasurementHolder measurementHolder2 = appMeasurementContext.measurement;
            AppMeasurementContext.checkMeasurement(measurementHolder2);
            measurementHolder2.logEvent(j2, "auto", "_ab", bundle3);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * General form: taskType picks the branch in run, and target must be of the class that branch
     * casts to.
     */
    public TaskRunnable3(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * Fixes type 19, which flushes the service held by the callbacks.
     */
    public TaskRunnable3(ServiceCallbacks target, boolean flag) {
        this.taskType = 19;
        this.target = target;
    }

    /**
     * Fixes type 22, the branch that sets up the uploader.
     */
    public TaskRunnable3(MeasurementUploader target, InitSignal signal) {
        this.taskType = 22;
        this.target = target;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
