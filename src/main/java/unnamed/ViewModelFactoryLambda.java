/*
 * Supplies the view model factory for EpisodeFragment when Kotlin calls it as a Function0. It uses
 * the lazily resolved store owner's default factory when there is one, and the fragment's own
 * default factory otherwise.
 */
package unnamed;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final EpisodeFragment fragment;
    public final Lazy ownerProducer;

    public ViewModelFactoryLambda(EpisodeFragment vPlayerFragment, Lazy fragmentOwner) {
        super(0);
        this.fragment = vPlayerFragment;
        this.ownerProducer = fragmentOwner;
    }

    @Override
    public final Object invoke() {
        // The owner is taken from the Lazy on each call, so it is resolved only when a factory is
        // first needed.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.getValue();
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // Falls back to the fragment's factory if the owner does not offer default factories or
        // returns null.
        if (hasDefaultViewModelProviderFactory != null && (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
            return defaultViewModelProviderFactory;
        }
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
