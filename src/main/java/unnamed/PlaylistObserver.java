/*
 * Reacts to live-data changes on the playlist screen, with kind choosing the handler. Kind 0
 * treats each value as the id of the episode now playing and moves the adapter's selection to it.
 * Any other kind treats values as PlayerProgressEvent, records the play position in the activity's
 * cache and refreshes the matching row found by walking activity.episodes.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayPosition;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;

public final class PlaylistObserver implements Observer {
	public final int kind;
	public final PlaylistActivity activity;

	public PlaylistObserver(PlaylistActivity playlistActivity, int kind) {
		this.kind = kind;
		this.activity = playlistActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		int kind = this.kind;
		PlaylistActivity activity = this.activity;
		switch (kind) {
			case 0: {
				String s = (String) obj;
				int defaultId = PlaylistActivity.DEFAULT_ID;
				Object logArgs[] = new Object[1];
				logArgs[0] = s;
				Logger2.d("playing id is changed: %s", logArgs);
				PlaylistAdapter playlistadapter = activity.adapter;
				
				// A null or empty id keeps the current selection, and an unchanged id avoids a
				// full adapter refresh.
				if (!TextUtils.isEmpty(s))
					if (!s.equals(playlistadapter.selectedEpisodeId)) {
						playlistadapter.selectedEpisodeId = s;
						playlistadapter.notifyDataSetChanged();
					}
				break;
			}
			default: {
				PlayerProgressEvent playerprogressevent = (PlayerProgressEvent) obj;
				int defaultId = PlaylistActivity.DEFAULT_ID;
				Object logArgs[] = new Object[1];
				logArgs[0] = playerprogressevent;
				Logger2.d("progress event: progress = %s", logArgs);
				
				if(playerprogressevent != null && activity.cache != null) {
					// Position is in milliseconds and only whole seconds that are multiples of 10
					// are saved: 20500 ms gives 20 s and is stored, 25000 ms gives 25 s and is
					// skipped. Several events within the same second can each save again.
					long seconds = playerprogressevent.position / 1000L;
					long remainder = seconds % 10L;
					if(remainder == 0L) {
						PlayPosition savedPosition = (PlayPosition) activity.cache.get(playerprogressevent.episodeId);
						// A PlayPosition is put only the first time an episode is seen; later
						// saves update that object in place.
						if(savedPosition == null) {
							PlayPosition playposition = new PlayPosition(playerprogressevent.episodeId, (long)playerprogressevent.position / 1000L);
							activity.cache.put(playerprogressevent.episodeId, playposition);
						} else {
							savedPosition.setPlay_position((long)playerprogressevent.position / 1000L);
						}
						int i1 = 0;
						// Ids are matched ignoring case, and only the first matching row is
						// refreshed.
						while(i1 < activity.episodes.size()) 
						{
							if(((Episode)activity.episodes.get(i1)).getId().equalsIgnoreCase(playerprogressevent.episodeId))
							{
								activity.adapter.notifyItemChanged(i1);
								break;
							
							}
							i1++;
						}
					}
			
				}
				break;
			}
		}
	}
}
