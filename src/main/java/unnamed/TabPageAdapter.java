package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The pages of MainActivity's tab bar, in the order of its tab icons: home, following, search,
 * settings.
 */
public final class TabPageAdapter extends FragmentStateAdapter {
    public static final int PAGE_COUNT = 4;

    public TabPageAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new ChannelsFragment();
            case 1:
                return new FollowingFragment();
            case 2:
                return new HomeSearchFragment();
            default:
                return new SettingsFragment();
        }
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }
}
