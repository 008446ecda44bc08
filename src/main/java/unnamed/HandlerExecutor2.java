/*
 * Executor that runs each submitted Runnable by posting it to the given Handler, on that Handler's
 * thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor2 implements Executor {
   public final Handler handler;

   public HandlerExecutor2(Handler handler) {
      this.handler = handler;
   }

   @Override
   public final void execute(Runnable runnable) {
      this.handler.post(runnable);
   }
}
