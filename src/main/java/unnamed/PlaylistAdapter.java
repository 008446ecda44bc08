/*
 * Binds a playlist's episodes to RecyclerView rows for PlaylistActivity. Two parallel lists,
 * episodes and playlistEpisodes, are read at the same position, so they must keep the same length
 * and order; updateData replaces both together. Each bind shows the download state, the duration
 * or a download percentage, the explicit and played marks, a highlighted title for the selected
 * episode and a topped background. It also sets the premium icon from a per-episode cache that is
 * filled from the database the first time an episode is bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.model.PremiumV2;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class PlaylistAdapter extends RecyclerView.Adapter {
   public LayoutInflater inflater;
   public PlaylistActivity activity;
   /**
    * Parallel to playlistEpisodes: entry i of each describes the same row, and getItemCount uses
    * this list's size.
    */
   public ArrayList episodes;
   public ArrayList playlistEpisodes;
   public int normalColor;
   public int highlightColor;
   public String selectedEpisodeId;
   /**
    * Maps an episode id to whether its premium icon shows, so the database is queried once per id
    * while the map keeps the entry.
    */
   public HashMap premiumCache;
   public HolderAdapter clickHandler;

   public final void updateData(ArrayList newEpisodes, ArrayList newPlaylistEpisodes) {
      ArrayList playlistList = this.playlistEpisodes;
      ArrayList episodeList = this.episodes;
      // A null episode list leaves the data unchanged; otherwise newPlaylistEpisodes must also be
      // non-null, because addAll is called on it.
      if (newEpisodes != null) {
         episodeList.clear();
         episodeList.addAll(newEpisodes);
         playlistList.clear();
         playlistList.addAll(newPlaylistEpisodes);
         this.notifyDataSetChanged();
      }
   }

   @Override
   public final int getItemCount() {
      return this.episodes.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PlaylistViewHolder viewHolder = (PlaylistViewHolder)holder;
      Episode episode = (Episode)this.episodes.get(position);
      PlaylistEpisode playlistEpisode = (PlaylistEpisode)this.playlistEpisodes.get(position);
      // The holder's adapter supplies the context, colours and cache; onCreateViewHolder passes
      // this adapter to every holder.
      PlaylistAdapter adapter = viewHolder.adapter;
      PlaylistEpisodeBinding binding = viewHolder.binding;
      HttpHandler.State state = episode.getState();
      HttpHandler.State successState = HttpHandler.State.SUCCESS;
      if (state == successState) {
         binding.downloadedIcon.setVisibility(View.VISIBLE);
      } else {
         binding.downloadedIcon.setVisibility(View.GONE);
      }

      Context context = adapter.activity;
      HashMap premiumCache = adapter.premiumCache;
      String logo = episode.getLogo();
      ImageView logoImage = binding.logoImage;
      ImageView premiumIcon = binding.premiumIcon;
      ImageView downloadedIcon = binding.downloadedIcon;
      TextView titleText = binding.titleText;
      TextView durationText = binding.durationText;
      TaskUtils.loadImage(context, logo, logoImage, 0, 0);
      titleText.setText(episode.getTitle());
      // Only the episode whose id equals selectedEpisodeId gets highlightColor; a null selection
      // gives every row normalColor.
      if (adapter.selectedEpisodeId != null && adapter.selectedEpisodeId.equals(episode.getId())) {
         titleText.setTextColor(adapter.highlightColor);
      } else {
         titleText.setTextColor(adapter.normalColor);
      }

      binding.publishTimeText.setText(ToastUtils.formatDate(Long.parseLong(episode.getPublish_time())));
      // State NULL shows the duration parsed as an int and SUCCESS shows it parsed as a long; a
      // duration that fails to parse is shown as " - ". Any other state shows download progress
      // instead.
      if (episode.getState() == HttpHandler.State.NULL) {
         try {
            durationText.setText(ToastUtils.formatDuration(Integer.valueOf(episode.getDuration()).intValue()));
         } catch (NumberFormatException e) {
            Logger2.error("error: %s", e);
            durationText.setText(" - ");
         }

         downloadedIcon.setVisibility(View.GONE);
         // 0 and 8 are the values of View.VISIBLE and View.GONE.
         binding.explicitIcon.setVisibility(episode.isExplicit() ? 0 : 8);
      } else {
         if (episode.getState() == successState) {
            try {
               durationText.setText(ToastUtils.formatDuration(Long.valueOf(episode.getDuration()).longValue()));
            } catch (NumberFormatException e) {
               Logger2.error("error: %s", e);
               durationText.setText(" - ");
            }

            downloadedIcon.setVisibility(View.VISIBLE);
         } else {
            downloadedIcon.setVisibility(View.GONE);
            // The percentage is progress times 100 divided by file length, cut to an int: 25 of
            // 200 gives 12. A result outside 0 to 100 falls back to the plain downloading text.
            int percent = (int)(episode.getProgress() * 100.0F / episode.getFileLength());
            if (percent >= 0 && percent <= 100) {
               durationText.setText(context.getString(R.string.downloading_percent, percent));
            } else {
               durationText.setText(context.getString(R.string.downloading));
            }
         }

         if (episode.isExplicit()) {
            binding.explicitIcon.setVisibility(View.VISIBLE);
         } else {
            binding.explicitIcon.setVisibility(View.GONE);
         }
      }

      // A negative order index marks a topped entry, which gets its own background.
      if (playlistEpisode.getOrder_index() < 0) {
         binding.itemLayout.setBackgroundResource(R.drawable.topped_following_item_bg);
      } else {
         binding.itemLayout.setBackgroundResource(R.drawable.item_press_bg);
      }

      if (episode.isPlayedCompleted()) {
         binding.playedMark.setVisibility(View.VISIBLE);
      } else {
         binding.playedMark.setVisibility(View.GONE);
      }

      // On a cache miss, the database is queried for a PremiumV2 row with this podcast id. The
      // icon shows only if that row exists and the episode itself is premium, and a DbException
      // counts as not premium. The result is then cached under the episode id.
      Boolean cachedPremium = (Boolean)premiumCache.get(episode.getId());
      if (cachedPremium == null) {
         PodcastDatabase.getInstance();
         String podcastId = (episode.getPodcast_id());
         boolean premium = episode.isPremium();

         boolean isPremium;
         try {
            Logger2.debug("pb dao is premium v2 id = %s", new Object[]{podcastId});
            PremiumV2 premiumV2 = PodcastDatabase.db.findFirst(Selector.from(PremiumV2.class).where("podcast_id", "=", podcastId));
            Logger2.debug("pb dao is premium v2 result v2 = %b", new Object[]{premiumV2 != null});
            isPremium = premiumV2 != null && premium;
         } catch (DbException e) {
            Logger2.error("pb dao is premium v2 error = %s", e);
            isPremium = false;
         }

         Logger2.debug("play list adapter epi premium = %b", new Object[]{isPremium});
         if (isPremium) {
            premiumIcon.setVisibility(View.VISIBLE);
         } else {
            premiumIcon.setVisibility(View.GONE);
         }

         premiumCache.put(episode.getId(), isPremium);
      } else if (cachedPremium.booleanValue()) {
         premiumIcon.setVisibility(View.VISIBLE);
      } else {
         premiumIcon.setVisibility(View.GONE);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater layoutInflater = this.inflater;
      int staticInit = PlaylistEpisodeBinding.STATIC_INIT;
      // Inflated without attaching to the parent, because RecyclerView attaches each row itself.
      PlaylistEpisodeBinding binding = (PlaylistEpisodeBinding)DataBindingUtil.inflate(layoutInflater, R.layout.playlist_episode_layout, parent, false);
      View root = binding.getRoot();
      PlaylistViewHolder viewHolder = new PlaylistViewHolder(this, binding);
      PlaylistActivity playlistActivity = this.activity;
      // Registering each row's root lets a long press open the activity's context menu.
      playlistActivity.registerForContextMenu(root);
      return viewHolder;
   }
}
