/*
 * One class serving two roles, each relying on what its constructor stored in the shared Object
 * fields. After the no-arg constructor, build assembles an AppSessionRecord from a TimeoutConfig,
 * SessionDefaults, an optional nested ConnectionPool and the context held in identifier. After the
 * six-argument constructor, writeTo passes the stored strings, delivery mechanism and the
 * CrashSession platform to SessionProtobufHelper.writeSessionApp. Calling a method on an instance
 * from the other constructor fails with ClassCastException at the first mismatched cast.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.proto.CodedOutputStream;
import com.google.firebase.crashlytics.internal.proto.SessionProtobufHelper;

public final class AppSessionEvent implements ConnectionPool, Writable {
    public final Object versionCode;
    public Object displayVersion;
    public Object installationUuid;
    public Object identifier;
    public int deliveryMechanism;
    public Object appData;

    public AppSessionEvent() {
        this.versionCode = new TimeoutConfig(21);
        this.displayVersion = SessionDefaults.DEFAULT;
    }

    @Override
    public final DataSource build() {
        // A null installationUuid leaves both the source and the sink below null, and
        // AppSessionRecord receives both as null.
        final DataSource source = this.installationUuid != null ? ((ConnectionPool) this.installationUuid).build() : null;
        final int mechanism = this.deliveryMechanism;
        final AppContext context = (AppContext) this.identifier;
        // A CacheDataSink on the same context is created only when a source exists.
        final CacheDataSink sink = source != null ? new CacheDataSink(context) : null;
        final TimeoutConfig timeoutConfig = (TimeoutConfig) this.versionCode;
        final SessionDefaults defaults = (SessionDefaults) this.displayVersion;
        final DurationNotifier notifier = (DurationNotifier) this.appData;
        return new AppSessionRecord(context, source, timeoutConfig.getTimeout(), sink, defaults, mechanism, notifier);
    }

    @Override
    public final void writeTo(final CodedOutputStream stream) {
        try {
            SessionProtobufHelper.writeSessionApp(stream, (String) this.identifier, (String) this.versionCode, (String) this.displayVersion, (String) this.installationUuid, this.deliveryMechanism, ((CrashSession) this.appData).platform);
        } catch (Throwable thrown) {
            // Any exception from the write, checked ones included, leaves as-is through
            // sneakyThrow, whose return value is never reached.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used for protobuf writing: identifier, versionCode, displayVersion and installationUuid hold
     * Strings here, and appData must be a CrashSession.
     */
    public AppSessionEvent(CrashSession appData, String identifier, String versionCode, String displayVersion, String installationUuid, int deliveryMechanism) {
        this.appData = appData;
        this.identifier = identifier;
        this.versionCode = versionCode;
        this.displayVersion = displayVersion;
        this.installationUuid = installationUuid;
        this.deliveryMechanism = deliveryMechanism;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
