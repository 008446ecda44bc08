/*
 * Handles the status of a playlist load for one of two screens, chosen by type: 0 for the playlist
 * list, any other for playlist selection. Status 0 copies the activity's playlists into its
 * adapter and shows content. Any other status shows the empty view and, unless this is a refresh,
 * starts a reload whose map step runs on an io thread and whose result and error reach further
 * callbacks on the main thread. Each reload subscription is added to the activity's subscriptions.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class PlaylistCallback2 implements Callback3 {
   public final BaseActivity target;
   public final boolean refresh;
   public final int type;

   public PlaylistCallback2(BaseActivity target, boolean refresh, int type) {
      this.type = type;
      this.target = target;
      this.refresh = refresh;
   }

   @Override
   public final void call(Object result) {
      int type = this.type;
      boolean refresh = this.refresh;
      BaseActivity target = this.target;
      switch(type) {
      case 0: {
         PlaylistListActivity activity = (PlaylistListActivity)target;
         // result must be an Integer; any other type throws ClassCastException.
         Integer status = (Integer)result;
         int defaultId = PlaylistListActivity.DEFAULT_ID;
         ((ProgressBar)activity.binding.progressBar).setVisibility(View.GONE);
         if (status.intValue() == 0) {
            activity.showContent();
            PlaylistItemsAdapter adapter = activity.adapter;
            ArrayList playlists = activity.playlists;
            // Clear then addAll replaces the items instead of appending, so repeated calls don't
            // duplicate playlists.
            adapter.items.clear();
            adapter.items.addAll(playlists);
            adapter.notifyDataSetChanged();
            activity.adapter.notifyDataSetChanged();
            // Marks the list as current after a successful fill.
            activity.needsRefresh = false;
         } else {
            activity.showEmpty();
            // A refresh that finds nothing stops at the empty view; only a non-refresh call starts
            // a reload.
            if (!refresh) {
               activity.showLoading();
               // Observable.just("") only triggers the map callback; callbacks 3 and 4 receive its
               // result and error on the main thread.
               Subscription subscription = Observable.just("").map(new PlaylistListCallback(activity, 2))
                       .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                       .subscribe(new PlaylistListCallback(activity, 3)::accept, new PlaylistListCallback(activity, 4)::accept);
               activity.subscriptions.add(subscription);
            }
         }

         return;
      }
      default: {
         SelectPlaylistActivity activity = (SelectPlaylistActivity)target;
         Integer status = (Integer)result;
         int defaultFlag = SelectPlaylistActivity.DEFAULT_FLAG;
         if (status.intValue() == 0) {
            activity.showContent();
            PlaylistItemsAdapter adapter = activity.adapter;
            ArrayList playlists = activity.playlists;
            adapter.items.clear();
            adapter.items.addAll(playlists);
            adapter.notifyDataSetChanged();
            activity.adapter.notifyDataSetChanged();
         } else {
            // The selection screen also sets its hint text to the no_playlist string.
            String hint = activity.getString(R.string.no_playlist);
            activity.showEmpty();
            TextView hintMessage = activity.hintMessage;
            hintMessage.setText(hint);
            if (!refresh) {
               activity.showLoading();
               // Same reload pattern as the list screen, with selection callbacks 4, 5 and 6.
               Subscription subscription = Observable.just("").map(new PlaylistSelectionCallback(activity, 4))
                       .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                       .subscribe(new PlaylistSelectionCallback(activity, 5)::onResult, new PlaylistSelectionCallback(activity, 6)::onResult);
               activity.subscriptions.add(subscription);
            }
         }

         return;
      }
      }
   }
}
