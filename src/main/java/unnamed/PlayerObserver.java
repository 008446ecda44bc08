/*
 * Observes LiveData values for an EpisodeFragment, with type choosing how the value is read. Type
 * 0 stores the value as the fragment's Podcast, and any other type treats it as an Episode. For an
 * episode, the observer updates the like, share and download buttons and then writes the title
 * into the player view. The share check reads whichever podcast was stored last, so the podcast
 * observer's latest value decides it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import androidx.lifecycle.Observer;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.widget.MarqueeText;

public final class PlayerObserver implements Observer {
   public final int type;
   public final EpisodeFragment fragment;

   public PlayerObserver(EpisodeFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      int kind = this.type;
      EpisodeFragment episodeFragment = this.fragment;
      // Type 0 only stores the podcast and touches no views; a later episode update uses it.
      if (kind != 0) {
         Episode episode = (Episode)value;
         int page = episodeFragment.pageIndex;
         boolean resumed = episodeFragment.isResumed();
         String title;
         if (episode == null) {
            title = null;
         } else {
            title = episode.getTitle();
         }

         Logger2.debug("in vplayer fragment v3: page = " + page + ", resumed = " + resumed + ", episode = " + title);
         // A null episode keeps the one stored earlier, and the title below is still refreshed
         // from that stored episode.
         if (episode != null) {
            episodeFragment.episode = episode;
            episodeFragment.updateLikeButton(episode);
            boolean couldShare = Podcast.couldShare(episodeFragment.podcast, episodeFragment.episode);
            PlayerBinding2 binding = episodeFragment.binding;
            // A null binding skips the share button change, but the stored episode and the
            // download refresh still update.
            if (couldShare) {
               if (binding != null) {
                  ((ImageView)binding.btShare).setVisibility(View.VISIBLE);
               }
            } else if (binding != null) {
               ((ImageView)binding.btShare).setVisibility(View.GONE);
            }

            episodeFragment.refreshDownloadButton();
         }

         PlayerBinding2 playerBinding = episodeFragment.binding;
         if (playerBinding != null) {
            TextView titleView = (MarqueeText)playerBinding.tvVpTitle;
            String episodeTitle;
            if (episodeFragment.episode != null) {
               episodeTitle = episodeFragment.episode.getTitle();
            } else {
               episodeTitle = null;
            }

            titleView.setText(episodeTitle);
         }
      } else {
         episodeFragment.podcast = (Podcast)value;
      }
   }
}
