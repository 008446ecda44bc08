package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of activity_main (MainActivity), which looks the views up itself: the tab pages and
 * the tab bar below them.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final View dividerLine1;
    private final ConstraintLayout rootView;
    public final TabLayout tabMain;
    public final ViewPager2 vpMain;

    public ActivityMainBinding(ConstraintLayout rootView, View dividerLine1, TabLayout tabMain, ViewPager2 vpMain) {
        this.rootView = rootView;
        this.dividerLine1 = dividerLine1;
        this.tabMain = tabMain;
        this.vpMain = vpMain;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
