/*
 * Supplies the Downloads screen's ViewPager2 with its two pages and builds a new fragment each
 * time a position is asked for.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** The two tabs of the Downloads screen: downloaded (0) and downloading (1). */
public final class DownloadsPagerAdapter extends FragmentStateAdapter {

    public DownloadsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        // Every position other than 0 gets the downloading tab, so this mapping only holds while
        // getItemCount stays 2.
        return position == 0 ? new DownloadedFragment() : new DownloadingFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
