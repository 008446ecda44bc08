/*
 * Serves two suppliers for PlaylistFromHomeActivity from one class, chosen by index: 0 returns the
 * activity's ViewModelStore, and any other value returns its default CreationExtras.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import com.elrinix.app.podcast.ui.playlist.PlaylistFromHomeActivity;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreLambda extends Lambda implements Function0 {
   public final int index;
   public final PlaylistFromHomeActivity activity;

   public ActivityViewModelStoreLambda(PlaylistFromHomeActivity activity, int index) {
      super(0);
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      ComponentActivity activity = this.activity;
      switch (this.index) {
      case 0:
         return activity.getViewModelStore();
      // Every index except 0, negatives included, lands here.
      default:
         return activity.getDefaultViewModelCreationExtras();
      }
   }
}
