/*
 * Registers a back-invoked callback adapter on the given dispatcher at the platform's default
 * priority.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackRegistrar2 {
  public static void registerBackCallback(
      OnBackInvokedDispatcher dispatcher, BackInvokedCallbackAdapter callback) {
    dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
  }
}
