/*
 * Holds the Throwable that ended a computation plus a handled flag kept as a volatile int, whose
 * field offset is looked up once through Unsafe2.UNSAFE when the class loads and published as
 * HANDLED_OFFSET.
 */
package unnamed;

public class CompletedExceptionally {
  public static final long HANDLED_OFFSET;

  static {
    Throwable e = null;
    Object localObject;
    try {
      localObject = Unsafe2.UNSAFE.objectFieldOffset(CompletedExceptionally.class.getDeclaredField("_handled$volatile"));
    } catch (Throwable e2) {
      e =e2;
      localObject = null;
    }

    // A failed lookup is rethrown as is, which fails class initialization instead of leaving
    // HANDLED_OFFSET unset.
    if (e != null) {
      throw rethrowUnchecked(e);
    } else {
      HANDLED_OFFSET = (Long) localObject;
    }
  }

  // Looked up by name for the field offset above.
  private volatile int _handled$volatile;

  public final Throwable cause;

  public CompletedExceptionally(Throwable cause, boolean handled) {
    this.cause = cause;
    // The flag is stored as 1 or 0.
    this._handled$volatile = (handled ? 1 : 0);
  }

  public final String toString() {
      StringBuilder localStringBuilder = new StringBuilder();
      // Uses the runtime class's simple name, e.g. "CompletedExceptionally[java.io.IOException:
      // boom]".
      localStringBuilder.append(getClass().getSimpleName());
      localStringBuilder.append('[');
      localStringBuilder.append(this.cause);
      localStringBuilder.append(']');
      return localStringBuilder.toString();
  }

  /**
   * The cast to T is erased, so the original Throwable is thrown unwrapped even if checked; the
   * return type lets callers write throw rethrowUnchecked(e).
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable main) throws T {
    throw (T) main;
  }
}
