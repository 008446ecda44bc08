package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

/* Forwards platform back-animation callbacks to a BackHandler while the owner has an active callback. */
public final class BackCallbackAdapter implements OnBackAnimationCallback {

  public final BackHandler backHandler;
  public final BackCallbackOwner owner;

  public BackCallbackAdapter(BackCallbackOwner backCallbackOwner, BackHandler backHandler2) {
    this.owner = backCallbackOwner;
    this.backHandler = backHandler2;
  }

  /**
   * Cancel, progress and start are forwarded only while the owner has an active callback.
   */
  @Override public final void onBackCancelled() {
    if (this.owner.activeCallback != null) {
      this.backHandler.backCancelled();
    }
  }

  /**
   * Unlike the other callbacks, invoke is forwarded even when the owner has no active callback.
   */
  @Override public final void onBackInvoked() {
    this.backHandler.backInvoked();
  }

  @Override
  public final void onBackProgressed(BackEvent backEvent) {
    if (this.owner.activeCallback != null) {
      // The platform event is wrapped in BackEventCompat before it reaches the handler.
      BackEventCompat backEventCompat = new BackEventCompat(backEvent);
      this.backHandler.backProgressed(backEventCompat);
    }
  }

  @Override
  public final void onBackStarted(BackEvent backEvent) {
    if (this.owner.activeCallback != null) {
      BackEventCompat backEventCompat = new BackEventCompat(backEvent);
      this.backHandler.backStarted(backEventCompat);
    }
  }
}
