/*
 * Receives each stage of a Cast Session's life: starting, started or start failed, resuming,
 * resumed or resume failed, suspended, ending and ended. Each call carries an error code, reason
 * or id where its stage has one.
 */
package unnamed;

import com.google.android.gms.cast.framework.Session;

public interface SessionListener {

    void onSessionEnded(Session session, int error);

    void onSessionEnding(Session session);

    void onSessionResumeFailed(Session session, int error);

    void onSessionResumed(Session session, boolean wasSuspended);

    void onSessionResuming(Session session, String id);

    void onSessionStartFailed(Session session, int error);

    void onSessionStarted(Session session, String sessionId);

    void onSessionStarting(Session session);

    void onSessionSuspended(Session session, int reason);
}
