/*
 * Wraps one raw List, fixed at construction; the given reference is stored as is.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public final class ItemListHolder {
    @NonNull
    public final List items;

    public ItemListHolder(final List items) {
        super();
        this.items = items;
    }
}
