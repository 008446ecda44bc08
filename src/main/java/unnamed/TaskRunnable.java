/*
 * One Runnable type carries three untyped arguments, an owner and a taskType that picks one of
 * five jobs. Type 0 records a non-fatal Crashlytics event. The other types ask a measurement
 * ServiceClient to run work on its service. Type 2 checks service availability and, if that
 * passes, schedules a new TaskRunnable of type 3 with its arguments reordered. Type 3 calls the
 * service and always hands a byte result back to the receiver. What owner and each argument must
 * be depends on taskType, so callers must match the casts in run.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzq;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.proto.ClsFileOutputStream;
import com.google.firebase.crashlytics.internal.proto.CodedOutputStream;

import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * 0 through 3 select their own cases; any other value runs the default branch.
     */
    public final int taskType;

    public TaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.taskType = i;
        this.owner = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
        this.thirdArg = obj4;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                CrashController controller = (CrashController) this.owner;
                // The whole job is skipped while the controller is already handling an exception.
                if (!controller.isHandlingException()) {
                    // Milliseconds become whole seconds by integer division, e.g. 12,345 ms gives
                    // 12.
                    long timestamp = ((Date) this.firstArg).getTime() / 1000L;
                    // The event is first persisted through the reporting coordinator; the
                    // session-file write below happens in addition to that.
                    controller.reportingCoordinator.persistEvent((Throwable) this.secondArg, (Thread) this.thirdArg,
                            "error", timestamp, false);
                    Thread thread = (Thread) this.thirdArg;
                    Throwable ex = (Throwable) this.secondArg;
                    String sessionId = controller.getCurrentSessionId();
                    if (sessionId == null) {
                        Logger.getLogger().d("Tried to write a non-fatal exception while no session was open.");
                    } else {
                        ClsFileOutputStream fileStream = null;
                        CodedOutputStream codedStream = null;
                        try {
                            Logger.getLogger().d("Crashlytics is logging non-fatal exception \""
                                    + ex + "\" from thread " + thread.getName());
                            // The file name joins the session id, "SessionEvent" and the
                            // zero-padded event counter, which getAndIncrement advances atomically
                            // so each event gets its own number.
                            String fileName = sessionId + "SessionEvent"
                                    + CommonUtils.padWithZerosToMaxIntWidth(controller.eventCounter.getAndIncrement());
                            fileStream = new ClsFileOutputStream(controller.context.getFilesDir(), fileName);
                            codedStream = CodedOutputStream.newInstance(fileStream);
                            controller.writeSessionEvent(codedStream, thread, ex, timestamp, "error", false);
                        } catch (Exception e) {
                            Logger.getLogger().e("An error occurred in the non-fatal exception logger", e);
                        } finally {
                            // The finally block flushes and then closes, running even when the
                            // write failed or the stream was never opened.
                            CommonUtils.flushOrLog(codedStream, "Failed to flush to non-fatal file.");
                            CommonUtils.closeOrLog(fileStream, "Failed to close non-fatal file output stream.");
                        }
                        try {
                            // Trimming is attempted after every write, even a failed one, and has
                            // its own catch so an error there is only logged.
                            controller.trimSessionEventFiles(64, sessionId);
                        } catch (Exception e) {
                            Logger.getLogger().e("An error occurred when trimming non-fatal files.", e);
                        }
                    }
                }
                return;
            }
            case 1: {
                ServiceClient client = ((MeasurementCore) ((MeasurementComponent) this.owner).core).getServiceClient();
                AtomicReference reference = (AtomicReference) this.firstArg;
                String origin = (String) this.secondArg;
                String name = (String) this.thirdArg;
                // The worker-thread and initialization checks run before app metadata is read.
                client.checkOnWorkerThread();
                client.checkInitialized();
                zzq metadata = client.getAppMetadata(false);
                client.runOnService(new ServiceTask(client, reference, origin, name, metadata));
                return;
            }
            case 2: {
                ServiceClient client = ((AppMeasurementDynamiteService) this.owner).a.getServiceClient();
                zzcf receiver = (zzcf) this.firstArg;
                zzaw event = (zzaw) this.secondArg;
                String appId = (String) this.thirdArg;
                client.checkOnWorkerThread();
                client.checkInitialized();
                MeasurementCore core = (MeasurementCore) client.core;
                ScionComponent utilsComponent = core.utils;
                MeasurementCore.checkComponent(utilsComponent);
                // A nonzero availability result means the service cannot be used, and the receiver
                // then gets an empty byte array instead of bundled data.
                if (ApiAvailability.instance.checkAvailability(12451000,
                        ((MeasurementCore) utilsComponent.core).context) != 0) {
                    MeasurementLogger logger = core.logger;
                    MeasurementCore.checkInitializedComponent(logger);
                    logger.warn.log("Not bundling data. Service unavailable or out of date");
                    MeasurementUtils utils = core.utils;
                    MeasurementCore.checkComponent(utils);
                    utils.sendBytesResult(receiver, new byte[0]);
                } else {
                    // Arguments are reordered for case 3: the event becomes firstArg, the app id
                    // secondArg and the receiver thirdArg, with the client as owner.
                    client.runOnService(new TaskRunnable(client, event, appId, receiver, 3));
                }
                return;
            }
            case 3: {
                zzcf receiver = (zzcf) this.thirdArg;
                ServiceClient client = (ServiceClient) this.owner;
                MeasurementCore core = (MeasurementCore) client.core;
                byte[] bytes = null;
                try {
                    MeasurementService service = client.service;
                    // With no bound service the method returns early, but the finally block still
                    // sends the null bytes to the receiver.
                    if (service == null) {
                        MeasurementLogger logger = core.logger;
                        MeasurementCore.checkInitializedComponent(logger);
                        logger.error.log("Discarding data. Failed to send event to service to bundle");
                        return;
                    }
                    bytes = service.bundleEvent((zzaw) this.firstArg, (String) this.secondArg);
                    // The service timeout is reset only after a successful call.
                    client.resetServiceTimeout();
                } catch (RemoteException e) {
                    MeasurementLogger logger = core.logger;
                    MeasurementCore.checkInitializedComponent(logger);
                    logger.error.logWithValue(e, "Failed to send event to the service to bundle");
                } finally {
                    // This runs on the normal, early-return and RemoteException paths, so the
                    // receiver gets the bundled bytes or null.
                    MeasurementUtils utils = core.utils;
                    MeasurementCore.checkComponent(utils);
                    utils.sendBytesResult(receiver, bytes);
                }
                return;
            }
            // Like case 1, but a zzcf receiver instead of an AtomicReference goes to the service
            // task, with a different constructor argument order.
            default: {
                ServiceClient client = ((AppMeasurementDynamiteService) this.owner).a.getServiceClient();
                zzcf receiver = (zzcf) this.firstArg;
                String origin = (String) this.secondArg;
                String name = (String) this.thirdArg;
                client.checkOnWorkerThread();
                client.checkInitialized();
                zzq metadata = client.getAppMetadata(false);
                client.runOnService(new ServiceTask(client, origin, name, metadata, receiver));
                return;
            }
        }
    }
}
