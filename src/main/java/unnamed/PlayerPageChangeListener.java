/*
 * Keeps the player in step with a ViewPager2 of episodes. Each selected page index is stored as
 * the view model's current index, the player seeks to that index unless it is already there, and
 * the following episode is passed to playEpisode.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.player.pancast.VPlayerActivityV3;

import java.util.List;

public final class PlayerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final List episodes;
    public final VPlayerActivityV3 activity;

    public PlayerPageChangeListener(List list, VPlayerActivityV3 vPlayerActivityV3) {
        this.episodes = list;
        this.activity = vPlayerActivityV3;
    }

    @Override
    public final void onPageSelected(int i2) {
        List list = this.episodes;
        Logger2.debug("view pager onPageSelected: page = " + i2 + ", page size = " + list.size());
        int i3 = VPlayerActivityV3.DEFAULT_INDEX;
        VPlayerActivityV3 vPlayerActivityV3 = this.activity;
        vPlayerActivityV3.getViewModel().currentIndex.setValue(Integer.valueOf(i2));
        // Example: selecting page 2 of 5 seeks only if the player is on another window, then hands
        // episode 3 to playEpisode. The last page hands nothing on.
        if (vPlayerActivityV3.getViewModel().getPlayer().getCurrentWindowIndex() != i2) {
            vPlayerActivityV3.getViewModel().seekToEpisode(i2);
        }
        // prepare the following page's episode ahead of time
        int i4 = i2 + 1;
        if (i4 < list.size()) {
            vPlayerActivityV3.playEpisode(i4, (Episode) list.get(i4));
        }
    }
}
