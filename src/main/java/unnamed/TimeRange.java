/*
 * Mutable holder of a start and an end long plus a done flag.
 */
package unnamed;

public final class TimeRange {
   public long start;
   public long end;
   public boolean done;
}
