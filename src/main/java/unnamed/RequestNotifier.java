/*
 * Runs for one target of a RequestEngine: mode 0 reports the engine's exception to the target, and
 * any other mode acquires the engine's resource, delivers it with its key and finishes the target.
 * Both branches lock the target, then the engine, in that order.
 */
package unnamed;

public final class RequestNotifier implements Runnable {
  public final RequestTarget target;
  public final RequestEngine engine;
  public final int mode;

  public RequestNotifier(RequestEngine engine, RequestTarget target, int mode) {
    this.mode = mode;
    this.engine = engine;
    this.target = target;
  }

  @Override
  public final void run() {
        switch (mode) {

      case 0:
        RequestTarget target = this.target;
        target.lifecycle.throwIfReleased();

        synchronized (target.lock) {
          synchronized (engine) {
            // Only notify the target while it is still registered with the engine
            if (this.engine.requests.entries.contains(new TargetEntry(target, TargetKey.DEFAULT))) {
              try {
                // A failure thrown by the target is wrapped in RequestFailedException and leaves
                // the block before cleanup runs.
                target.notifyFailed(engine.exception, 5);
              } catch (Throwable e) {
                throw new RequestFailedException(e);
              }
            }
            engine.cleanup();
          }
        }
        break;
      default:
        target = this.target;
        target.lifecycle.throwIfReleased();

        synchronized (target.lock) {
          synchronized (engine) {
            if (this.engine.requests.entries.contains(new TargetEntry(target, TargetKey.DEFAULT))) {
              // Acquired before delivery; a throwing delivery skips finishTarget and cleanup.
              engine.resource.acquire();

              try {
                target.deliverResult(engine.resource, engine.key);
              } catch (Throwable e) {
                throw new RequestFailedException(e);
              }
              this.engine.finishTarget(target);
            }
            engine.cleanup();
          }
        }
        break;
    }
  }
}
