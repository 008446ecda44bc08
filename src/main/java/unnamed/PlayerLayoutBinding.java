package unnamed;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of vplayer_v3_activity, the paged video player (VPlayerActivityV3): the root frame,
 * which is also the container taking the insets, and the pager of episodes.
 */
public final class PlayerLayoutBinding implements ViewBinding {
    public final FrameLayout container;
    private final FrameLayout rootView;
    public final ViewPager2 viewPager;

    public PlayerLayoutBinding(FrameLayout rootView, FrameLayout container, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.container = container;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
