/*
 * A cursor contract that reports position and duration as longs and moves forward with next.
 */
package unnamed;

public interface SeekableCursor {
    static final IntTable DEFAULT = new IntTable(28);
    
    long getPosition();
    
    long getDuration();
    
    boolean next();
}
