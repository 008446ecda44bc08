/*
 * Data binding base for a layout with three ListItemMenu views, kept as fields for subclasses to
 * bind.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.ui.customized.ListItemMenu;

public abstract class ListMenuBinding extends ViewDataBinding {
   public static final int DEFAULT_STATE;
   public final ListItemMenu firstMenu;
   public final ListItemMenu secondMenu;
   public final ListItemMenu thirdMenu;

   static {
      DEFAULT_STATE = 0;
   }

   public ListMenuBinding(DataBindingComponent component, View view, ListItemMenu firstMenu, ListItemMenu secondMenu, ListItemMenu thirdMenu) {
      // The 0 tells ViewDataBinding there are no observable local fields to track.
      super((Object) component, view, 0);
      this.firstMenu = firstMenu;
      this.secondMenu = secondMenu;
      this.thirdMenu = thirdMenu;
   }
}
