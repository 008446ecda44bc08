/*
 * Value provider that returns the constant given at construction for every context and name; flag
 * lookups always yield 0.
 */
package unnamed;

import android.content.Context;

public final class IntConstantProvider implements ValueProvider {
    public final int value;

    public IntConstantProvider(int i) {
        this.value = i;
    }

    @Override
    public int resolveFlags(Context context, String name, boolean flag) {
        return 0;
    }

    @Override
    public int resolveValue(Context context, String name) {
        return this.value;
    }
}
