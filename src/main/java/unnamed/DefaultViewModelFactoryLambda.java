/*
 * Supplies the ViewModelProvider.Factory for a ChannelsFragment ViewModel whose store owner comes
 * from a Lazy. The owner's own default factory is preferred when the owner offers one. Otherwise
 * the fragment's default factory is used. The Lazy is resolved on every invoke, so the owner is
 * read when the factory is requested.
 */
package unnamed;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class DefaultViewModelFactoryLambda extends Lambda implements Function0 {
    public final ChannelsFragment fragment;
    public final Lazy ownerProvider;

    public DefaultViewModelFactoryLambda(ChannelsFragment fragment, Lazy ownerProvider) {
        super(0);
        this.fragment = fragment;
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProvider.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            // A null factory from the owner also falls through to the fragment's factory below.
            if (factory != null) {
                return factory;
            }
        }
        // fall back to the fragment's own default factory
        return fragment.getDefaultViewModelProviderFactory();
    }

}
