/*
 * Adapts each platform back-animation callback to the Material back handler and wraps each
 * BackEvent in a BackEventCompat. Started, progressed and cancelled events are forwarded only
 * while the owner's callback is non-null, but invoked is always forwarded.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

import com.google.android.material.motion.MaterialBackHandler;

/* Forwards platform back-animation callbacks to a BackHandler while the owner has an active callback. */
public final class BackCallbackAdapter implements OnBackAnimationCallback {

  public final MaterialBackHandler backHandler;
  public final BackCallbackRegistrar owner;

  public BackCallbackAdapter(BackCallbackRegistrar backCallbackOwner, MaterialBackHandler backHandler2) {
    this.owner = backCallbackOwner;
    this.backHandler = backHandler2;
  }

  @Override public final void onBackCancelled() {
    // A null owner callback drops the event, so the handler gets no progress calls for a back
    // gesture it never started.
    if (this.owner.callback != null) {
      this.backHandler.cancelBackProgress();
    }
  }

  /**
   * Not gated on the owner's callback, unlike the other three events.
   */
  @Override public final void onBackInvoked() {
    this.backHandler.handleBackInvoked();
  }

  @Override
  public final void onBackProgressed(BackEvent backEvent) {
    if (this.owner.callback != null) {
      BackEventCompat backEventCompat = new BackEventCompat(backEvent);
      this.backHandler.updateBackProgress(backEventCompat);
    }
  }

  @Override
  public final void onBackStarted(BackEvent backEvent) {
    if (this.owner.callback != null) {
      BackEventCompat backEventCompat = new BackEventCompat(backEvent);
      this.backHandler.startBackProgress(backEventCompat);
    }
  }
}
