/*
 * Handles the home page title bar: the left button opens the drawer held by the activity's
 * binding, and the right button starts episode search.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.elrinix.app.podcast.ui.newhome.HomePageActivity;
import com.elrinix.app.podcast.ui.search.EpisodeSearchActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class HomeTitleClickListener implements TitleBar.TitleClickListener {
   public final HomePageActivity activity;

   public HomeTitleClickListener(HomePageActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onLeftBtnClick(View view) {
      DrawerLayout drawerLayout = null;
      HomeDrawerBindingBase binding = this.activity.binding;
      // The binding may not be set yet; then the click does nothing.
      if (binding != null) {
         drawerLayout = binding.drawerLayout;
      }

      if (drawerLayout != null) {
         // 3 is Gravity.LEFT, so the drawer opens from the left edge.
         drawerLayout.openDrawer(3);
      }

   }

   @Override
   public final void onRightBtnClick(View view) {
      // The activity serves as the Context for the explicit intent.
      Context context = this.activity;
      Intent intent = new Intent(context, EpisodeSearchActivity.class);
      context.startActivity(intent);
   }
}
