/*
 * Returns the ViewModelStore of the owner held by a Lazy, resolving the Lazy on first call; kind
 * makes no difference, since both branches do the same.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final Lazy fragmentProvider;

    public FragmentViewModelStoreProvider(Lazy fragmentOwner, int i) {
        super(0);
        this.kind = i;
        this.fragmentProvider = fragmentOwner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Lazy fragmentOwner = this.fragmentProvider;
        switch (i) {
            case 0:
                // The lazy value must be a ViewModelStoreOwner, or the cast throws.
                return ((ViewModelStoreOwner) fragmentOwner.getValue()).getViewModelStore();
            default:
                return ((ViewModelStoreOwner) fragmentOwner.getValue()).getViewModelStore();
        }
    }
}
