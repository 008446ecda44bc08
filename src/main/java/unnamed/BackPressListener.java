package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;

/**
 * Page listener of the audio player's vp_top pager: the two indicator dots show which page (cover
 * or description) is selected.
 */
public final class BackPressListener implements ViewPager.OnPageChangeListener {
    public final AudioPlayerActivity activity;

    public BackPressListener(AudioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.binding.ivIndicator1.setImageResource(position == 0 ? android.R.drawable.presence_online : android.R.drawable.presence_invisible);
        activity.binding.ivIndicator2.setImageResource(position == 0 ? android.R.drawable.presence_invisible : android.R.drawable.presence_online);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
