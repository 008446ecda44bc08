package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

import rx.Subscription;

public final class RxDisposableUtils {

    /**
     * The video players' shared media cache (cacheDir/video_cache), made on first use by
     * VideoPlayerFactory or PreloadInfo.
     */
    public static SimpleCache videoCache;

    /** The shared media cache, made on its first use. */
    public static SimpleCache videoCache(Context app) {
        SimpleCache cache = videoCache;
        // The video cache is created on first use and kept in a static field, so every
        // player shares one directory and cache database.
        if (cache == null) {
            File cacheDir = app.getCacheDir();
            File file = new File(cacheDir, "video_cache");
            // 512 MB cache limit
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(536870912L);
            cache = videoCache = new SimpleCache(file, evictor, new StandaloneDatabaseProvider(app));
        }
        return cache;
    }

    /**
     * Unsubscribes a subscription that may be null or already finished.
     */
    public static void dispose(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Deletes the file at path; an empty path or a missing file gives false.
     */
    public static boolean deleteFile(String path) {
        return path != null && !path.isEmpty() && new java.io.File(path).delete();
    }

    /**
     * Deletes the directory at path with everything in it; a missing directory gives false.
     */
    public static boolean deleteDirectory(String path) {
        return path != null && !path.isEmpty() && deleteRecursively(new java.io.File(path));
    }

    /**
     * Hands a link the app was opened with (an app link or a pbpodcast: link) to DispatchActivity,
     * which opens what it names. False when there is no link.
     */
    public static boolean handleDeepLink(android.app.Activity activity, android.net.Uri uri) {
        if (uri == null) {
            return false;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, uri);
        intent.setClassName(activity, "com.elrinix.app.podcast.ui.home.DispatchActivity");
        activity.startActivity(intent);
        return true;
    }

    private static boolean deleteRecursively(java.io.File file) {
        java.io.File[] children = file.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /**
     * Opens an app link: inside this app when one of its screens takes the link (the deep-link
     * scheme), else in whatever app handles it (a web link in the browser).
     */
    public static void openUri(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setPackage(null);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.error("open app link failed: %s", uri);
        }
    }
}
