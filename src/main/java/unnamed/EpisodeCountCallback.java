package unnamed;

import android.content.Context;
import android.view.View;

import com.elrinix.app.podcast.ui.home.ChannelsActivity;

import java.util.List;

/**
 * The podcasts of ChannelsActivity's category read from the database: they are shown (with their
 * new-episode counts); a failure shows a toast. The loading bar goes away either way.
 */
public final class EpisodeCountCallback {
    public final ChannelsActivity activity;
    public final Context context;
    public final int kind;

    public EpisodeCountCallback(ChannelsActivity activity, Context context, int kind) {
        this.activity = activity;
        this.context = context;
        this.kind = kind;
    }

    public void onLoaded(List podcasts) {
        activity.binding.loadingBar.setVisibility(View.GONE);
        activity.showPodcasts(podcasts);
    }

    public void onError(String message) {
        activity.binding.loadingBar.setVisibility(View.GONE);
        Logger2.e("read channels error = %s", message);
        if (message != null) {
            ToastUtils.showToast(context, message, 0);
        }
    }
}
