/*
 * Click handler on a comment layout: type 0 opens the podcast page, any other type opens the
 * podcast's comments for the layout's episode. Both paths dismiss the layout afterward, even when
 * nothing is opened.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.comments.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.home.PodcastActivity;

public final class PodcastClickListener implements View.OnClickListener {
   public final CommentLayoutBinding holder;
   public final Podcast podcast;
   public final int type;

   public PodcastClickListener(CommentLayoutBinding holder, Podcast podcast, int type) {
      this.type = type;
      this.holder = holder;
      this.podcast = podcast;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      Podcast podcast = this.podcast;
      CommentLayoutBinding holder = this.holder;
      if (type != 0) {
         Episode episode = (Episode)holder.episode;
         // With no episode nothing starts, but the layout is still dismissed.
         if (episode != null) {
            PodcastCommentActivity.start((Context)holder.context, podcast, false, episode.getId(), ((Episode)holder.episode).getId_tag());
         }

         holder.dismiss();
      } else {
         // A null podcast skips navigation.
         if (podcast != null) {
            PodcastActivity.start((Context)holder.context, podcast.getId(), podcast.getId_tag());
         }

         holder.dismiss();
      }
   }
}
