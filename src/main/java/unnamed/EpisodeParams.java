package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.comments.CommentsActivity;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lidroid.xutils.http.HttpHandler;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An episode's options sheet (episode_menu_pop_layout), opened from the ⋯ of an episode row: add
 * to playlist (SelectPlaylistActivity), download, mark played/unplayed (MarkPlayedToggleAction),
 * comments, share and cancel. podcast may be left null; share then looks it up by the episode's
 * podcast id.
 */
public final class EpisodeParams {
    public final Activity activity;
    public Podcast podcast;
    public Episode episode;
    public MenuHolder holder;
    /** Ids of the episodes whose played state was changed here. */
    public final ChangeStore store = new ChangeStore();
    private BottomSheetDialog dialog;

    public EpisodeParams(Activity activity) {
        this.activity = activity;
    }

    /** The rows of the sheet; menuItem is the mark played/unplayed row. */
    public static final class MenuHolder {
        public final View root;
        public final TextView title;
        public final ListItemMenu addToPlaylist;
        public final ListItemMenu download;
        public final ListItemMenu menuItem;
        public final ListItemMenu comments;
        public final ListItemMenu share;
        public final ListItemMenu cancel;

        public MenuHolder(View root) {
            this.root = root;
            title = root.findViewById(R.id.tv_epi_title);
            addToPlaylist = root.findViewById(R.id.add_playlist_menu);
            download = root.findViewById(R.id.download_menu);
            menuItem = root.findViewById(R.id.mark_played_menu);
            comments = root.findViewById(R.id.comments_menu);
            share = root.findViewById(R.id.share_menu);
            cancel = root.findViewById(R.id.cancel_menu);
        }
    }

    /** changedId holds the last episode id reported; notifyChanged may be called from any thread. */
    public static final class ChangeStore {
        public final MutableLiveData<String> changedId = new MutableLiveData<>();

        public void notifyChanged(String episodeId) {
            changedId.postValue(episodeId);
        }
    }

    /** Opens the sheet for the episode; a null episode opens nothing. */
    public void show(Episode episode) {
        if (episode == null) {
            return;
        }
        cancel();
        this.episode = episode;
        holder = new MenuHolder(activity.getLayoutInflater().inflate(R.layout.episode_menu_pop_layout, null, false));
        holder.addToPlaylist.setMenuName("Add to playlist");
        holder.addToPlaylist.setOnClickListener(v -> {
            cancel();
            Intent intent = new Intent(activity, SelectPlaylistActivity.class);
            intent.putExtra("episode_id", this.episode.getId());
            activity.startActivity(intent);
        });
        holder.download.setOnClickListener(v -> {
            cancel();
            EpisodeDownloader.downloadEpisode(activity, this.episode.getId(), true);
        });
        holder.menuItem.setOnClickListener(v -> {
            MarkPlayedToggleAction action = new MarkPlayedToggleAction(this);
            Observable.just(this.episode).map(action).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(action::onResult, new ErrorConsumer(0));
        });
        holder.comments.setOnClickListener(v -> {
            cancel();
            Intent intent = new Intent(activity, CommentsActivity.class);
            intent.putExtra("episode_id", this.episode.getId());
            intent.putExtra("id_tag", this.episode.getId_tag());
            intent.putExtra("show_keyboard", false);
            activity.startActivity(intent);
        });
        holder.share.setMenuName("Share");
        holder.share.setOnClickListener(v -> {
            cancel();
            share();
        });
        holder.cancel.setOnClickListener(v -> cancel());
        refresh();
        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(holder.root);
        dialog.show();
    }

    /** Sets the rows from the episode's current download and played state. */
    public void refresh() {
        if (holder == null || episode == null) {
            return;
        }
        holder.title.setText(episode.getTitle());
        HttpHandler.State state = episode.getState();
        if (state == HttpHandler.State.SUCCESS) {
            holder.download.setMenuName(R.string.downloaded);
            holder.download.setEnabled(false);
        } else if (state == HttpHandler.State.WAITING || state == HttpHandler.State.STARTED || state == HttpHandler.State.LOADING) {
            holder.download.setMenuName(R.string.downloading);
            holder.download.setEnabled(false);
        } else {
            holder.download.setMenuName("Download");
            holder.download.setEnabled(true);
        }
        // The row offers the opposite of the current state.
        if (episode.isPlayedCompleted()) {
            holder.menuItem.setMenuName(R.string.mark_unplayed);
            holder.menuItem.setMenuIcon(R.mipmap.player_popwin_mark_played_menu);
        } else {
            holder.menuItem.setMenuName(R.string.mark_played);
            holder.menuItem.setMenuIcon(R.mipmap.player_popwin_mark_unplayed_menu);
        }
        holder.share.setVisibility(TextUtils.isEmpty(episode.getShare_link()) ? View.GONE : View.VISIBLE);
    }

    /** Shares the episode's link, worded as the players word it. */
    private void share() {
        Podcast shared = podcast != null ? podcast : PodcastDatabase.findPodcastById(episode.getPodcast_id());
        String text;
        if (UserSessionUtils.isMyPodcastId(episode.getPodcast_id())) {
            text = String.format(activity.getString(R.string.i_share_my_episode), episode.getTitle(), episode.getShare_link());
        } else {
            text = String.format(activity.getString(R.string.share_episode_text), shared != null ? shared.getTitle() : "",
                    episode.getTitle(), activity.getString(R.string.app_name), episode.getShare_link());
        }
        AppUtils.shareEpisode(activity, text);
    }

    /** Closes the sheet if it is showing. */
    public void cancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /** The same as cancel, for screens that drop the sheet when they stop. */
    public void dispose() {
        cancel();
    }
}
