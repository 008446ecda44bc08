/*
 * Wraps one listener callback in a Runnable so it can be posted and run later; kind picks the
 * callback, and the dispatcher supplies its priority and source.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
   public final int kind;
   public final EventDispatcher args;
   public final DownloadListener target;

   public CallbackRunnable(EventDispatcher payload, DownloadListener listener, int kind) {
      this.kind = kind;
      this.args = payload;
      this.target = listener;
   }

   @Override
   public final void run() {
      switch(kind) {
         case 0:
            this.target.onPaused(this.args.priority, this.args.source);
            break;
         case 1:
            this.target.onCompleted(this.args.priority, this.args.source);
            break;
         // Every kind other than 0 and 1 ends up calling onStarted.
         default:
            this.target.onStarted(this.args.priority, this.args.source);
            break;
      }
   }
}
