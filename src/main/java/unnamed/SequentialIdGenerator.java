/*
 * Produces ids start, start+step, start+2·step and so on, each with an optional "id/" prefix.
 * Integer.MIN_VALUE marks both "no prefix" and "no id generated yet". For example, (7, 10, 5)
 * yields "7/10" and then "7/15". checkIdGenerated throws until generateNewId2 has run once.
 */
package unnamed;

public final class SequentialIdGenerator {
    public int current;
    public String currentId;
    public final String prefix;
    public final int start;
    public final int step;

    public SequentialIdGenerator(int start, int step) {
        this(Integer.MIN_VALUE, start, step);
    }

    public SequentialIdGenerator(int id, int start, int step) {
        this.prefix = id != Integer.MIN_VALUE ? id + "/" : "";
        this.start = start;
        this.step = step;
        this.current = Integer.MIN_VALUE;
        this.currentId = "";
    }

    public final void generateNewId2() {
        int value = this.current;
        if (value == Integer.MIN_VALUE) {
            value = this.start;
        } else {
            // Plain int addition, so a long run wraps around on overflow.
            value += this.step;
        }
        this.current = value;
        this.currentId = this.prefix + this.current;
    }

    public final void checkIdGenerated() {
        if (this.current != Integer.MIN_VALUE) {
            return;
        }
        throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
    }
}
