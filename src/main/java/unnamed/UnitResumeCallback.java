/*
 * Cancellation handler, reported as not one-shot, that resumes the stored continuation with Unit
 * whenever it is cancelled, discarding the cause passed in.
 */
package unnamed;

import kotlin.Unit;

public final class UnitResumeCallback extends CancellableContinuationBase {
    public final Continuation2 continuation;

    public UnitResumeCallback(Continuation2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isOneShot() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable th) {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
