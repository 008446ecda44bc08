/*
 * Bundles many small callbacks into one class. The kind fixed at construction picks what call and
 * accept do with target, while onActivityResult ignores kind. The kinds handled by call and by
 * accept don't overlap, so an instance is meant for one interface. A kind sent to the other method
 * falls to that method's default branch, which may cast target to a type it lacks. Most branches
 * invoke a Kotlin function; others log errors, update view-model state or query the playlist-admin
 * permission.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.CanChangeProtectedLevelResult;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayPosition;
import com.elrinix.app.podcast.model.SearchAutoBean;
import com.elrinix.app.podcast.model.json.CommonBean;

import java.io.IOException;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MultiResultCallback implements ValueConsumer, ValueFunction, ActivityResultCallback {

    public final int kind;
    public final Object target;

    public MultiResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call(Object obj) {
        int i = this.kind;
        // call must return a value, so branches that only run a side effect return Unit.INSTANCE.
        Unit voidResult = Unit.INSTANCE;
        Object target = this.target;
        // In the Function1 branches the cast only checks the returned object. For example, kind 6
        // throws ClassCastException if the function returns anything other than a PlayPosition or
        // null.
        switch (i) {
            case 3:
                return (Episode) ((Function1) target).invoke(obj);
            case 6:
                return (PlayPosition) ((Function1) target).invoke(obj);
            case 9:
                return (Unit) ((Function1) target).invoke(obj);
            case 12: {
                PlaylistRepository playlistRepository = (PlaylistRepository) target;
                Integer num = (Integer) obj;
                playlistRepository.getClass();
                // A cached answer skips the network. Only the exact string playlist_is_admin
                // counts as allowed, so playlist_not_admin or any other cached value yields false.
                String cachedStringValue = CacheManager.getInstance().getAsString("playlist_is_admin");
                Logger2.d("req is admin cache = %s", cachedStringValue);
                if (cachedStringValue != null) {
                    CanChangeProtectedLevelResult canChangeProtectedLevelResult = new CanChangeProtectedLevelResult();
                    canChangeProtectedLevelResult.setCanChangeProtectedLevel("playlist_is_admin".equals(cachedStringValue));
                    return canChangeProtectedLevelResult;
                }
                CanChangeProtectedLevelResult canChangeProtectedLevelResult2 = null;
                try {
                    // execute blocks the calling thread until the response arrives.
                    canChangeProtectedLevelResult2 = (CanChangeProtectedLevelResult) ApiClient.getService().reqCanChangeProtectedLevel().execute().body();
                    // Cache the answer for one day.
                    if (!(canChangeProtectedLevelResult2 == null || canChangeProtectedLevelResult2.getError() != null)) {
                        CacheManager.getInstance().put(86400, "playlist_is_admin", canChangeProtectedLevelResult2.getCanChangeProtectedLevel() ? "playlist_is_admin" : "playlist_not_admin");
                    }
                    Logger2.d("req is admin api = %s", canChangeProtectedLevelResult2);
                    // A null body, or a result carrying an error, is returned as-is but not
                    // cached, so the next call asks the server again.
                    return canChangeProtectedLevelResult2;
                } catch (IOException e) {
                    Logger2.e("error: %s", e);
                    // When execute throws, the assignment never happened and null is returned, so
                    // callers must handle a null result.
                    return canChangeProtectedLevelResult2;
                }
            }
            case 18:
                return (SearchAutoBean) ((Function1) target).invoke(obj);
            case 20:
                ((Function1) target).invoke(obj);
                return voidResult;
            case 22:
                return (CommonBean) ((EpisodeQueueLoader) target).invoke(obj);
            case 24:
                return (CommonBean) ((SwitchCallback) target).invoke(obj);
            case 26:
                ((Function1) target).invoke(obj);
                return voidResult;
            default:
                ((PodcastLoadCallback) target).invoke(obj);
                return voidResult;
        }
    }

    /**
     * Ignores kind. The result is cast to a Map and replaces the LiveData's value, and setValue
     * must run on the main thread.
     */
    @Override
    public final void onActivityResult(Object obj) {
        ((MutableLiveData) this.target).setValue((Map) obj);
    }

    @Override
    public final void accept(Object obj) {
        String message;
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 4:
                ((ResultHandler) target).invoke(obj);
                return;
            case 5:
                Activity activity = (Activity) target;
                Throwable th = (Throwable) obj;
                Logger2.e("player manager launch playing error = " + th);
                ToastUtils.showToast(activity, 0, th.getMessage(), 17);
                return;
            case 7:
                ((Function1) target).invoke(obj);
                return;
            case 8:
                PlayerProgressTask progressTask = (PlayerProgressTask) target;
                Logger2.e("error: %s", (Throwable) obj);
                // Drops the failed subscription so the task no longer holds it.
                progressTask.subscription = null;
                return;
            case 10:
                ((Function1) target).invoke(obj);
                return;
            case 11:
                EpisodeListViewModel episodeListViewModel = (EpisodeListViewModel) target;
                Throwable th2 = (Throwable) obj;
                // Loading stops before the error text is published. A null throwable sets
                // errorMessage to null instead of leaving an older message in place.
                episodeListViewModel.isLoading.setValue(Boolean.FALSE);
                if (th2 == null) {
                    message = null;
                } else {
                    message = th2.getMessage();
                }
                episodeListViewModel.errorMessage.setValue(message);
                Logger2.e("playlist from home load data error = " + th2);
                return;
            case 13:
                ((ClickAction) target).onProtectedLevelResult((CanChangeProtectedLevelResult) obj);
                return;
            case 17:
                ((PodcastLoadCallback) target).invoke(obj);
                return;
            case 19:
                ((Function1) target).invoke(obj);
                return;
            case 21:
                ((Function1) target).invoke(obj);
                return;
            case 23:
                ((Function1) target).invoke(obj);
                return;
            case 25:
                ((Function1) target).invoke(obj);
                return;
            case 27:
                ((Function1) target).invoke(obj);
                return;
            default:
                ((Function1) target).invoke(obj);
                return;
        }
    }
}
