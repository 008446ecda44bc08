/*
 * Lazy supplier of ViewModel parts for an EpisodeFragment, picked by kind: 0 gives the host
 * activity's ViewModelStore, 1 its default creation extras, any other value the fragment itself.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentActivityStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final EpisodeFragment owner;

    public FragmentActivityStoreProvider(EpisodeFragment vPlayerFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = vPlayerFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.owner;
        switch (i) {
            case 0:
                // requireActivity throws if the fragment is not attached to an activity.
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment;
        }
    }
}
