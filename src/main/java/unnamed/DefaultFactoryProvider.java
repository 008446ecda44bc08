package unnamed;

import com.elrinix.app.podcast.ui.home.LauncherActivity;

public final class DefaultFactoryProvider extends px0 implements ek0 {
   public final LauncherActivity activity;

   public DefaultFactoryProvider(LauncherActivity activity) {
      super(0);
      this.activity = activity;
   }

   /**
    * Each call asks the activity for its default ViewModel provider factory.
    */
   public final Object invoke() {
      return this.activity.getDefaultViewModelProviderFactory();
   }
}
