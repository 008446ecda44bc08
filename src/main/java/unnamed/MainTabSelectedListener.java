/*
 * Keeps MainActivity's toolbar title in step with its tabs: selecting a tab passes its position to
 * setToolbarTitle, and unselecting or reselecting changes nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

/**
 * MainActivity's tab bar listener: the title bar shows the name of the selected tab.
 */
public final class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;
    public final int kind;

    public MainTabSelectedListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.setToolbarTitle(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * A reselected tab is already the selected one, so its title is left as it stands.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
