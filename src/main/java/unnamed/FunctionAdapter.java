package unnamed;

import android.app.Activity;

import com.elrinix.app.podcast.model.Episode;

import kotlin.jvm.functions.Function1;

/**
 * Rx steps of PodcastPlaybackHelper.loadEpisodeWithIds, chosen by kind:
 * 3 map: runs the episode lookup (PlayEpisodeAction) and passes the episode on;
 * 4 result: hands the loaded episode to its EpisodeCallback;
 * 5 error: the episode could not be loaded or is not playable; the activity shows a toast.
 */
public final class FunctionAdapter implements Invoker {
    public final Object target;
    public final int kind;

    public FunctionAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call(Object obj) {
        // kind 3
        return ((Function1) target).invoke(obj);
    }

    public void accept(Object obj) {
        switch (kind) {
            case 4:
                ((EpisodeCallback) target).invoke((Episode) obj);
                return;
            case 5: {
                Throwable error = (Throwable) obj;
                Logger2.error("load episode for playing error = %s", error);
                Activity activity = (Activity) target;
                if (!activity.isFinishing()) {
                    ToastUtils.showToast(activity, error != null && error.getMessage() != null ? error.getMessage() : "Invalid Episode", 0);
                }
                return;
            }
            default:
                throw new IllegalStateException("FunctionAdapter kind " + kind);
        }
    }
}
