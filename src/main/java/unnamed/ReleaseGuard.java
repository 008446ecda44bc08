/*
 * checkNotReleased returns while the volatile released flag is false, and otherwise calls
 * MultiTaskHandler.throwIllegalState with "Already released".
 */
package unnamed;

public final class ReleaseGuard {
  public volatile boolean released;

  public final void checkNotReleased() {
    if (!released) {
      return;
    }

    MultiTaskHandler.throwIllegalState("Already released");
  }

}
