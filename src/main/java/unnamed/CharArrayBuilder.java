/*
 * A growable char buffer in which length counts the filled prefix: b makes room before a write, d
 * reports the count, and a returns a copy of just the filled part.
 */
package unnamed;

import java.util.Arrays;

public final class CharArrayBuilder extends Preconditions2 {
    public char[] buffer;
    public int length;

    @Override
    public final int d() {
        return this.length;
    }

    @Override
    public final Object a() {
        char[] buffer = this.buffer;
        int length = this.length;
        return Arrays.copyOf(buffer, length);
    }

    @Override
    public final void b(int requiredCapacity) {
        char[] buffer = this.buffer;
        if (buffer.length < requiredCapacity) {
            // The buffer doubles unless more is asked for: capacity 10 needing 12 grows to 20,
            // while needing 25 grows to exactly 25.
            int length = buffer.length * 2;
            if (requiredCapacity < length) {
                requiredCapacity = length;
            }
            this.buffer = Arrays.copyOf(buffer, requiredCapacity);
        }
    }

}
