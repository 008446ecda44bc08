/*
 * Starts the episode download coroutine for the chosen ids on the application's appScope, so the
 * queueing outlives the dialog and the screen that showed it.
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
 * Yes on the cellular warning of EpisodeDownloader.startDownload: the episodes are queued as on
 * Wi-Fi (kind 0 is the only kind).
 */
public final class DownloadConfirmAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public final String[] ids;

    public DownloadConfirmAction(int kind, Context context, String[] ids) {
        this.kind = kind;
        this.context = context;
        this.ids = ids;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The application context must be the App class; any other type makes this cast throw
        // ClassCastException.
        App app = (App) context.getApplicationContext();
        // Fresh Ref holders are passed on every click, so no state carries over between two
        // confirmations.
        BuildersKt.launch(app.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new EpisodeDownloadCoroutine(null, new Ref.BooleanRef(), new Ref.IntRef(), new Ref.ObjectRef(), context, ids));
    }
}
