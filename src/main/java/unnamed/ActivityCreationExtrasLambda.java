/*
 * Supplies CreationExtras for a ViewModelStoreOwner held in a Lazy. invoke resolves the Lazy each
 * time it runs. If the owner offers default factories, it returns that owner's default creation
 * extras.
 */
package unnamed;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ActivityCreationExtrasLambda extends Lambda implements Function0 {
   public final Lazy owner;

   public ActivityCreationExtrasLambda(Lazy owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
      // Owners that do not implement HasDefaultViewModelProviderFactory get CreationExtras.Empty
      // instead, so a plain store owner still yields a non-null result.
      HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
      if (factoryOwner != null) {
         return factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         return CreationExtras.Empty.INSTANCE;
      }
   }
}
