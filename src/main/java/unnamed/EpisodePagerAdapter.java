/*
 * Supplies a ViewPager2 with one EpisodeFragment per entry of an episode list. The page count is
 * the list size, and each page's fragment is built on demand with the episode's id and its
 * position as arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elrinix.app.podcast.model.Episode;

import java.util.List;

public final class EpisodePagerAdapter extends FragmentStateAdapter {
    /**
     * Kept by reference, not copied, so the adapter always reports the list's current size.
     */
    public final List episodes;

    public EpisodePagerAdapter(FragmentActivity activity, List list) {
        super(activity);
        this.episodes = list;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        String id = ((Episode) this.episodes.get(i)).getId();
        // Throws a NullPointerException here when the episode has no id, before any fragment is
        // built.
        id.getClass();
        EpisodeFragment episodeFragment = new EpisodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("epi_id", id);
        bundle.putInt("page_index", i);
        episodeFragment.setArguments(bundle);
        return episodeFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.episodes.size();
    }
}
