/*
 * Serves a two-page pager for the player's top area and keeps the binding of each live page in a
 * field, so the player can reach that page while it exists. Page 0 inflates the cover and asks
 * helper to refresh it; page 1 inflates the description and loads the episode content into its web
 * view. helper and activity must be set before the pager asks for pages, and destroying a page
 * nulls its binding.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;

/**
 * Adapter of the audio player's vp_top pager: page 0 shows the episode logo (loaded by
 * helper.refresh()), page 1 the episode description. The fields are set by the player before the
 * adapter is attached.
 */
public final class ChapterBinding extends PagerAdapter {
    public AudioPlayerActivity activity;
    public Episode episode;
    public Context context;
    public SharedHelper helper;
    public HolderAdapter adapter;
    public PlayerCoverBinding views;
    public DescriptionBinding descriptionBinding;

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Taken from the container on every page, so context always follows the pager currently
        // hosting the adapter.
        context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (position == 0) {
            // Inflated with attach set to true, so the view is already in the container; the root
            // is returned only as the page's key, which isViewFromObject compares by identity.
            views = PlayerCoverBinding.inflate(inflater, container, true);
            helper.refresh();
            return views.getRoot();
        }
        descriptionBinding = DescriptionBinding.inflate(inflater, container, true);
        // With no episode the description page is still created but its web view gets no content.
        if (episode != null) {
            descriptionBinding.webView.loadContent(episode.getContent(), activity.getString(R.string.player_description_url));
        }
        return descriptionBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        if (position == 0) {
            views = null;
        } else {
            descriptionBinding = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
