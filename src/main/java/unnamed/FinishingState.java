/*
 * Holds the state of a finishing job: a handler list, a completing flag, a root-cause throwable
 * and a holder for further exceptions, with every mutable field read and written through Unsafe
 * volatile access at offsets resolved once in the static block. addException makes the first
 * exception the root cause and collects later distinct ones in the holder. The holder is null,
 * then a single Throwable, then an ArrayList. seal gathers everything into one list with the root
 * cause first, then stores the StateMarkers.SEALED marker in the holder. isActive and isCancelling
 * both derive only from whether a root cause is set.
 */
package unnamed;

import java.util.ArrayList;

import sun.misc.Unsafe;

public final class FinishingState implements IncompleteState {
   /**
    * Raw field offsets used by the Unsafe get/put calls; they are valid only for the exact field
    * names looked up in the static block.
    */
   public static final long COMPLETING_OFFSET;
   public static final long ROOT_CAUSE_OFFSET;
   public static final long EXCEPTIONS_OFFSET;
   /**
    * Holds null, one Throwable, an ArrayList of throwables, or the SEALED marker once seal has
    * run.
    */
   private volatile Object _exceptionsHolder$volatile;
   public final HandlerList list;
   /**
    * isCompleting reports true only when this equals 1; the constructor starts it at 0.
    */
   private volatile int _isCompleting$volatile;
   private volatile Object _rootCause$volatile;

   public FinishingState(HandlerList list, Throwable rootCause) {
      this.list = list;
      this._isCompleting$volatile = 0;
      this._rootCause$volatile = rootCause;
   }

   /**
    * Example: with no root cause, exception A becomes the root cause. A again is ignored. B is
    * then stored alone in the holder, and C turns the holder into the list [B, C].
    */
   public final void addException(Throwable exception) {
      Throwable rootCause = (Throwable)this.getRootCause();
      if (rootCause == null) {
         Unsafe2.UNSAFE.putObjectVolatile(this, ROOT_CAUSE_OFFSET, exception);
      } else if (exception != rootCause) {
         Unsafe unsafe = Unsafe2.UNSAFE;
         long offset = EXCEPTIONS_OFFSET;
         Object exceptionsHolder = unsafe.getObjectVolatile(this, offset);
         if (exceptionsHolder == null) {
            unsafe.putObjectVolatile(this, offset, exception);
         } else {
            boolean isThrowable = exceptionsHolder instanceof Throwable;
            if (!isThrowable) {
               // Once the holder is a list, exceptions are appended without any duplicate check.
               if (exceptionsHolder instanceof ArrayList) {
                  ((ArrayList)exceptionsHolder).add(exception);
               } else {
                  // Any other holder content, such as the SEALED marker, is reported through
                  // throwIllegalState with the "State is " prefix.
                  ErrorConsumer.throwIllegalState(exceptionsHolder, "State is ");
               }
            } else if (exception != exceptionsHolder) {
               ArrayList exceptions = new ArrayList(4);
               exceptions.add(exceptionsHolder);
               exceptions.add(exception);
               unsafe.putObjectVolatile(this, offset, exceptions);
            }

         }
      }
   }

   public final HandlerList getList() {
      return this.list;
   }

   public final Throwable getRootCause() {
      return (Throwable)Unsafe2.UNSAFE.getObjectVolatile(this, ROOT_CAUSE_OFFSET);
   }

   public final boolean isCancelling() {
      return this.getRootCause() != null;
   }

   public final boolean isCompleting() {
      return Unsafe2.UNSAFE.getIntVolatile(this, COMPLETING_OFFSET) == 1;
   }

   /**
    * Example: root cause R, holder [A, B], proposed P gives [R, A, B, P]. A proposed exception
    * equal to R is not appended. When the holder already was a list, that same list object is
    * modified and returned.
    */
   public final ArrayList seal(Throwable proposedException) {
      Unsafe unsafe = Unsafe2.UNSAFE;
      long offset = EXCEPTIONS_OFFSET;
      Object exceptionsHolder = unsafe.getObjectVolatile(this, offset);
      ArrayList exceptions;
      if (exceptionsHolder == null) {
         exceptions = new ArrayList(4);
      } else if (exceptionsHolder instanceof Throwable) {
         exceptions = new ArrayList(4);
         exceptions.add(exceptionsHolder);
      } else {
         if (!(exceptionsHolder instanceof ArrayList)) {
            ErrorConsumer.throwIllegalState(exceptionsHolder, "State is ");
            return null;
         }

         exceptions = (ArrayList)exceptionsHolder;
      }

      Throwable rootCause = this.getRootCause();
      if (rootCause != null) {
         // The root cause is inserted at index 0 so it always leads the returned list.
         exceptions.add(0, rootCause);
      }

      if (proposedException != null && !proposedException.equals(rootCause)) {
         exceptions.add(proposedException);
      }

      // Replacing the holder with the marker makes later holder reads, including toString, show
      // SEALED instead of the list.
      unsafe.putObjectVolatile(this, offset, StateMarkers.SEALED);
      return exceptions;
   }

   /**
    * A state is active exactly while no root cause is set, so isActive is always the opposite of
    * isCancelling.
    */
   public final boolean isActive() {
      return this.getRootCause() == null;
   }

   public final String toString() {
      boolean cancelling = this.isCancelling();
      boolean completing = this.isCompleting();
      Object rootCause = this.getRootCause();
      Object exceptions = Unsafe2.UNSAFE.getObjectVolatile(this, EXCEPTIONS_OFFSET);
      String listText = String.valueOf(this.list);
      StringBuilder builder = new StringBuilder();
      builder.append("Finishing[cancelling=");
      builder.append(cancelling);
      builder.append(", completing=");
      builder.append(completing);
      builder.append(", rootCause=");
      builder.append(rootCause);
      builder.append(", exceptions=");
      builder.append(exceptions);
      builder.append(", list=");
      builder.append(listText);
      builder.append("]");
      return builder.toString();
   }

   static {
      // Offsets are resolved by field name through reflection; renaming any of the three volatile
      // fields makes class initialization fail, and that failure is rethrown unchecked.
      try {
         Unsafe unsafe = Unsafe2.UNSAFE;
         COMPLETING_OFFSET = unsafe.objectFieldOffset(FinishingState.class.getDeclaredField("_isCompleting$volatile"));
         ROOT_CAUSE_OFFSET = unsafe.objectFieldOffset(FinishingState.class.getDeclaredField("_rootCause$volatile"));
         EXCEPTIONS_OFFSET = unsafe.objectFieldOffset(FinishingState.class.getDeclaredField("_exceptionsHolder$volatile"));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
