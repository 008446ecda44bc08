/*
 * Queues the episode downloading worker through WorkManager, requiring any connected network when
 * the allow_cellular preference is on and an unmetered one otherwise.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.elrinix.app.podcast.download.EpisodeDownloadingWorker;

public abstract class DownloadScheduler {

    public static void enqueueDownloadWork(@NonNull Context context) {
        // A missing preference reads as false, so by default downloads wait for an unmetered
        // network.
        boolean allowCellular = Preferences.prefs.getBoolean("allow_cellular", false);
        Logger2.logDebug("launch downloading worker: cellular allowed = " + allowCellular);
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(EpisodeDownloadingWorker.class)
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(allowCellular ? NetworkType.CONNECTED : NetworkType.UNMETERED)
                        .build())
                .build();
        // With a unique work name and KEEP, a call made while this work is still pending or
        // running is ignored, so repeated calls don't queue a second worker alongside it.
        WorkManager.getInstance(context.getApplicationContext()).enqueueUniqueWork("episode_downloader_worker", ExistingWorkPolicy.KEEP, workRequest);
    }

}
