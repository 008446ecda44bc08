package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.elrinix.app.podcast.ui.home.CategoryActivity;
import com.elrinix.app.podcast.ui.search.EpisodeSearchActivity;
import com.elrinix.app.podcast.widget.TitleBar;

/**
 * Title bar of the category screens and the following screen: the left button opens
 * CategoryActivity's drawer, or goes back on the other screens; the right button (the search
 * icon) opens the episode search.
 */
public final class TitleBarListener implements TitleBar.TitleClickListener {
    public final Activity activity;

    public TitleBarListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View v) {
        if (activity instanceof CategoryActivity) {
            ((DrawerLayout) ((CategoryActivity) activity).binding.drawerLayout).openDrawer(Gravity.START);
        } else {
            activity.finish();
        }
    }

    @Override
    public void onRightBtnClick(View v) {
        activity.startActivity(new Intent(activity, EpisodeSearchActivity.class));
    }
}
