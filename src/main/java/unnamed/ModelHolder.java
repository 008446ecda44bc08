/*
 * Immutable wrapper that holds one StorageMetrics instance, set at construction.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;

public final class ModelHolder {
    public final StorageMetrics model;

    public ModelHolder(StorageMetrics model) {
        this.model = model;
    }
}
