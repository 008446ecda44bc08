/*
 * Holds a mutable long timestamp, zero until set; neither constructor assigns it.
 */
package unnamed;

public final class TimestampHolder {
   public long timestamp;

   public TimestampHolder(ClockSource source) {
      IntentUtils.requireNonNull(source);
   }

   public TimestampHolder() {
   }
}
