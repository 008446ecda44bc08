/*
 * Routes one callback result to an EpisodeCountCallback. Kind 0 treats the value as a List for
 * onLoaded, and any other kind treats it as a Throwable and passes its message to onError.
 */
package unnamed;

import java.util.List;

public final class CallbackDispatcher implements Callback3 {

  public final EpisodeCountCallback target;
  public final int kind;

  public CallbackDispatcher(final EpisodeCountCallback target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void call(Object o) {
    final int kind = this.kind;
    final EpisodeCountCallback target = this.target;
    switch (kind) {
      case 0:
        target.onLoaded((List) o);
        break;
      default:
        target.onError(((Throwable) o).getMessage());
    }
  }
}
