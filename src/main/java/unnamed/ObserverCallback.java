/*
 * Turns each observed value into a change on HomePageActivity, with the kind fixed at construction
 * picking the branch. Each branch reads the activity's binding and adapter at call time, so a
 * value that arrives before they exist is dropped rather than failing. Every branch returns
 * Unit.INSTANCE, as the Kotlin Function1 contract expects.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.favorite.FavoriteActivity;
import com.elrinix.app.podcast.ui.following.FollowingActivity;
import com.elrinix.app.podcast.ui.history.PlayHistoryActivity;
import com.elrinix.app.podcast.ui.newhome.HomePageActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * HomePageActivity's view model observers, by kind: 0 loading (the progress view), 1 a podcast's
 * follow state changed (its cell), 2 a load failed (a toast), 3 the home items (the grid), 4 the
 * new-episode counts were reread, 5 a drawer row was tapped (its id, from ClickDispatcher 8; -1 when
 * the value is reset): the row's screen opens as from CategoryActivity's drawer, and the drawer closes.
 */
public final class ObserverCallback implements Function1 {
    public final HomePageActivity activity;
    public final int kind;

    public ObserverCallback(HomePageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        HomePageActivity activity = this.activity;
        // Read once per call. It is null until the activity has created its list adapter, so cases
        // 1, 3 and 4 check it before use.
        FragmentHolder adapter = activity.adapter;
        switch (kind) {
            case 0:
                if (activity.binding != null) {
                    activity.binding.progressView.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                }
                break;
            case 1:
                // Negative or non-Integer values are ignored, so a reset value such as -1 never
                // reaches notifyItemChanged.
                if (adapter != null && value instanceof Integer && (Integer) value >= 0) {
                    adapter.notifyItemChanged((Integer) value);
                }
                break;
            case 2:
                if (value != null) {
                    ToastUtils.showToast(activity, value.toString(), 0);
                }
                break;
            case 3:
                if (adapter != null && value != null) {
                    // The adapter's own list is refilled in place rather than replaced; a null
                    // value leaves the grid as it was.
                    adapter.items.clear();
                    adapter.items.addAll((List) value);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 4:
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                // Any kind above 4 lands here. A null or non-Integer value becomes -1, which
                // matches no resource id, so no screen opens and the drawer stays open. Tapping
                // the settings row instead opens SettingsActivity and closes the drawer.
                int id = value instanceof Integer ? (Integer) value : -1;
                Class<?> screen = id == R.id.following_menu ? FollowingActivity.class
                        : id == R.id.like_menu ? FavoriteActivity.class
                        : id == R.id.playhistory_menu ? PlayHistoryActivity.class
                        : id == R.id.settings_menu ? SettingsActivity.class : null;
                if (screen != null) {
                    activity.startActivity(new Intent(activity, screen));
                }
                if (id != -1 && activity.binding != null) {
                    activity.binding.drawerLayout.closeDrawer(GravityCompat.START);
                }
                // Runs for every value, including -1, so loading is dismissed even when no screen
                // opens.
                activity.dismissLoading();
                break;
        }
        return Unit.INSTANCE;
    }
}
