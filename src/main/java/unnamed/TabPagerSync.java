/*
 * Links a TabLayout to a ViewPager2. attach captures the pager's adapter, routes page changes to
 * the tabs, tab selection to the pager and adapter data changes to this object, and then builds
 * the tabs. populateTabs rebuilds one tab per adapter item, lets the configurator set each one up,
 * and selects the tab for the pager's current item.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Keeps a TabLayout in sync with a ViewPager2 and its adapter. */
public final class TabPagerSync {
    public RecyclerView.Adapter<?> adapter;
    public boolean attached;
    public final TabConfigurator configurator;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerSync(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurator tabConfigurationStrategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.configurator = tabConfigurationStrategy;
    }

    public final void attach() {
        // attach is meant to run once per instance; a second call reports an illegal state before
        // any listener is added again.
        if (this.attached) {
            MultiTaskHandler.throwIllegalState("TabLayoutMediator is already attached");
            return;
        }
        // The adapter is captured once. A pager with no adapter yet is reported as an illegal
        // state, and nothing is registered.
        this.adapter = this.viewPager.getAdapter();
        if (this.adapter != null) {
            this.attached = true;
            TabLayout tabLayout = this.tabLayout;
            this.viewPager.registerOnPageChangeCallback(new TabLayoutOnPageChangeCallback(tabLayout));
            this.tabLayout.addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(this.viewPager, 2));
            this.adapter.registerAdapterDataObserver(new TabPagerDataObserver(this));
            populateTabs();
            this.tabLayout.setScrollPosition(this.viewPager.getCurrentItem(), 0.0f, true, true, true);
        } else {
            MultiTaskHandler.throwIllegalState("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
    }

    public final void populateTabs() {
        this.tabLayout.removeAllTabs();
        RecyclerView.Adapter<?> a = this.adapter;
        if (a != null) {
            int itemCount = a.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                TabLayout.Tab tab = this.tabLayout.newTab();
                this.configurator.configure(tab, i);
                // Tabs are added unselected, so the selection is decided once, after all tabs
                // exist.
                this.tabLayout.addTab(tab, false);
            }
            if (itemCount > 0) {
                int lastTab = this.tabLayout.getTabCount() - 1;
                // The current item is clamped to the last tab; for example, item 7 with 5 tabs
                // selects tab 4. The select call is skipped when that tab is already selected.
                int currItem = Math.min(this.viewPager.getCurrentItem(), lastTab);
                if (currItem != this.tabLayout.getSelectedTabPosition()) {
                    TabLayout layout = this.tabLayout;
                    layout.selectTab(layout.getTabAt(currItem), true);
                }
            }
        }
    }
}
