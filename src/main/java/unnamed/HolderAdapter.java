/*
 * Adapts one shared target object to several callback interfaces, each casting target to the type
 * it expects: an activity context for success and error results, a data-binding object for text
 * changes, and a favorites activity for episode clicks. The constructor used must match the
 * callbacks later invoked, because a target of the wrong type makes the cast throw
 * ClassCastException.
 */
package unnamed;

import android.support.v4.media.MediaBrowserCompat;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.favorite.FavoriteActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HolderAdapter implements InverseBindingListener, ProgressListener, EpisodeClickListener {

	public Object target;

	/**
	 * Kind 18 holds a deque; any other kind holds nothing.
	 */
	public HolderAdapter(final int kind) {
		switch (kind) {
			case 18:
				this.target = new ArrayDeque<>();
				return;
		}
	}

	/**
	 * Wraps an existing object as the target that the callbacks will cast.
	 */
	public HolderAdapter(final Object holder) {
		super();
		this.target = holder;
	}

	/**
	 * Leaves target null, so any callback invoked on this instance throws.
	 */
	public HolderAdapter() { }

	@Override
	public void onNext(final Object object) {
		((ActivityContext) this.target).onSuccess((CommonBean) object);
	}

	@Override
	public void onChange() {
		// Pushes the edited text back into the view model, acting as the inverse half of a two-way
		// text binding.
		ActivityForgetPwdBinding binding = (ActivityForgetPwdBinding) this.target;
		String textString = TextViewBindingAdapter.getTextString(binding.textView);

		final ApplicationViewModel applicationViewModel = binding.viewModel;
		// Without a view model the typed text is dropped.
		if(applicationViewModel != null)
			applicationViewModel.userName = textString;
	}

	@Override
	public void onEpisodeClick(final Episode aEpisode) {
		// Builds the list of all episode ids and starts playback at the clicked one.
		final FavoriteActivity favoritesActivity = (FavoriteActivity) this.target;
		final DataViewModel viewModel = favoritesActivity.getViewModel4();
		if(viewModel != null) {
			LiveData liveData = viewModel.errorLiveData;
			if(liveData != null) {
				final List episodes = (List) liveData.getValue();
				// A missing or empty list means nothing is loaded.
				if(episodes != null && !episodes.isEmpty()) {
					final int size = episodes.size();
					// The list is pre-filled with one empty string per episode so that set(index)
					// below has a slot; for three episodes it starts as three empty strings, and
					// each is then replaced in order.
					final List<String> utilsList = new ArrayList<>();
					for(int i = 0; i < size; ++i)
						utilsList.add("");

					final Iterator iterator = episodes.iterator();
					int index = 0;
					while(iterator.hasNext()) {
						final Episode episode = (Episode) iterator.next();
						final String id = episode.getId();
						// Throws NullPointerException on a null id instead of storing it.
						id.getClass();
						utilsList.set(index, id);
						++index;
					}
					final String[] utilsArray = utilsList.toArray(new String[utilsList.size()]);
					final MediaBrowserCompat mediaBrowser = PodcastPlaybackHelper.mediaBrowser;
					final String id1 = aEpisode.getId();
					id1.getClass();
					// Passes the clicked id, its tag, the ids of every listed episode in list
					// order, and false.
					PodcastPlaybackHelper.loadEpisodeWithIds(favoritesActivity, id1, aEpisode.getId_tag(), utilsArray, false);
				}
			}
		}
	}

	@Override
	public void onFailure(final String aKey) {
		((ActivityContext) this.target).onError(aKey);
	}

}
