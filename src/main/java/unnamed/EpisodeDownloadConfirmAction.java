/*
 * Confirms the cellular-data warning by launching DownloadStatusCoroutine on the application's
 * coroutine scope, which queues the episode's download.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.elrinix.app.podcast.App;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Yes on the cellular warning of EpisodeDownloader.downloadEpisode: the episode is queued as on
 * Wi-Fi, with the same feedback choice.
 */
public final class EpisodeDownloadConfirmAction implements DialogInterface.OnClickListener {
    public final Context context;
    public final String episodeId;
    public final boolean showAlert;

    public EpisodeDownloadConfirmAction(Context context, String episodeId, boolean showAlert) {
        this.context = context;
        this.episodeId = episodeId;
        this.showAlert = showAlert;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The context's application must be App, or this cast throws ClassCastException.
        App app = (App) context.getApplicationContext();
        // The coroutine gets fresh Ref holders and a null continuation. The episode id and
        // showAlert are the ones the warning was built with.
        BuildersKt.launch(app.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DownloadStatusCoroutine(new Ref.BooleanRef(), showAlert, context, new Ref.ObjectRef(), episodeId, null));
    }
}
