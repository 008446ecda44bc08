package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The video players' episode sheet (more_pop_win_view in a bottom sheet), opened from their menu
 * button: the podcast's page and the episode's threaded comments (PodcastClickListener 0 and 1),
 * and cancel (ClickDispatcher's default kind).
 */
public final class CommentLayoutBinding {
    public final Context context;
    public Episode episode;
    public BottomSheetDialog bottomSheet;

    /** kind is 20 wherever the players make the sheet; it has no other kind. */
    public CommentLayoutBinding(Activity activity, int kind) {
        this.context = activity;
    }

    /** The comments row shows only with a podcast, which PodcastCommentActivity.start needs. */
    public void show(Podcast podcast, Episode episode) {
        this.episode = episode;
        View root = LayoutInflater.from(context).inflate(R.layout.more_pop_win_view, null, false);
        root.findViewById(R.id.goToShow).setOnClickListener(new PodcastClickListener(this, podcast, 0));
        View comments = root.findViewById(R.id.comments_menu);
        comments.setVisibility(podcast != null ? View.VISIBLE : View.GONE);
        comments.setOnClickListener(new PodcastClickListener(this, podcast, 1));
        root.findViewById(R.id.cancel_menu).setOnClickListener(new ClickDispatcher(this, 21));
        bottomSheet = new BottomSheetDialog(context);
        bottomSheet.setContentView(root);
        bottomSheet.show();
    }

    public void dismiss() {
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
    }
}
