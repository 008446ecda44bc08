package unnamed;

import android.util.SparseArray;

/**
 * Names of the binding variable ids (the BR constants) the app's bindings use: 2 the position of a
 * row, 3 the row's item, 4 the podcast, 5 the view model. 0 stands for all properties.
 */
public final class BrIdMap {

    public static final SparseArray<String> keys = new SparseArray<>(5);

    static {
        keys.put(0, "_all");
        keys.put(2, "position");
        keys.put(3, "item");
        keys.put(4, "podcast");
        keys.put(5, "viewModel");
    }

    private BrIdMap() {
    }
}
