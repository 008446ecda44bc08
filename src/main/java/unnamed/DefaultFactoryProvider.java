/*
 * Zero-argument Kotlin lambda over a captured LauncherActivity. Each invoke() asks that activity
 * for its default ViewModel provider factory at call time, so nothing is read when the lambda is
 * built.
 */
package unnamed;

import com.elrinix.app.podcast.ui.home.LauncherActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
   public final LauncherActivity activity;

   public DefaultFactoryProvider(LauncherActivity activity) {
      // The 0 passed to Lambda is the function's arity, matching Function0.
      super(0);
      this.activity = activity;
   }

   public final Object invoke() {
      return this.activity.getDefaultViewModelProviderFactory();
   }
}
