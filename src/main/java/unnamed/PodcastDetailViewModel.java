/*
 * Holds the state of a podcast comments screen in LiveData fields and runs two background
 * requests. Each request wraps a loader in a one-item Observable whose map runs on an IO thread.
 * Results reach a CommentResultCallback and errors reach sendFailed, both on the main thread.
 * sendFailed logs through TaskDispatcher and posts null to one of two LiveData fields, picked by
 * the caller's flag. The comment cache is built on the first getState call.
 */
package unnamed;

import android.app.Application;
import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.CommentResultV2;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.SendCommentResult;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import kotlin.LazyKt;
import kotlin.Lazy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class PodcastDetailViewModel extends BaseViewModel {
    public final Application application;
    public final ArrayList comments;
    public final MutableLiveData commentsLiveData;
    public final ArrayMap profileCache;
    public final MutableLiveData<CommentV2> selectedComment;
    public boolean isPodcastComment;
    public boolean isLoading;
    public final ArrayList permissions;
    public final ArrayMap userProfiles;
    public final MutableLiveData<Integer> likeCountLiveData;
    public final MutableLiveData loadingLiveData;
    public Podcast podcast;
    public final MutableLiveData profileLiveData;
    public final MutableLiveData resultsLiveData;
    public final Lazy stateLazy;
    public final MutableLiveData<SendCommentResult> alternateResultLiveData;
    public final MutableLiveData<String> errorResult;
    public final MutableLiveData<CommentResultV2> subCommentsLiveData;
    public final MutableLiveData showSubComments = new MutableLiveData();

    public PodcastDetailViewModel(@NotNull Application application) {
        super(application);
        this.application = application;
        this.userProfiles = new ArrayMap();
        this.profileCache = new ArrayMap();
        // Starts with an empty list, so observers of resultsLiveData get a non-null value from the
        // start.
        this.resultsLiveData = new MutableLiveData(new ArrayList());
        new ArrayList();
        this.commentsLiveData = new MutableLiveData();
        this.loadingLiveData = new MutableLiveData();
        this.comments = new ArrayList();
        this.profileLiveData = new MutableLiveData();
        this.selectedComment = new MutableLiveData();
        this.alternateResultLiveData = new MutableLiveData();
        this.likeCountLiveData = new MutableLiveData();
        this.errorResult = new MutableLiveData();
        this.permissions = new ArrayList();
        this.subCommentsLiveData = new MutableLiveData();
        // LazyKt.lazy without a mode is synchronized, so concurrent first calls to getState still
        // build one cache.
        this.stateLazy = LazyKt.lazy(new ProviderFactory(4));
    }

    public final CommentCache getState() {
        Object obj1 = this.stateLazy.getValue();
        return (CommentCache) obj1;
    }

    /**
     * Keyed by an Integer id; an absent id returns null.
     */
    public final UserProfile getUserProfile(Integer id) {
        return (UserProfile) this.userProfiles.get(id);
    }

    /**
     * Observable.just("") emits one placeholder item, so the loader runs once per call.
     * subscribeOn puts the map on Schedulers.io(), and observeOn hands both success and error back
     * to the main thread, where MutableLiveData.setValue may be called.
     */
    public final void updateProfile(String username, String avatar, String name, String mood, String gender, boolean isMe) {
        // The work runs in SendReplyLoader under map. Errors go to sendFailed, which logs them
        // through TaskDispatcher(1). isMe is passed through to the success
        // callback.
        this.addSubscription(
            Observable.just("")
            .map(new DispatchingCallback(
                new SendReplyLoader(username, avatar, name, mood, gender),
                28)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new DispatchingCallback(
                    new CommentResultCallback(isMe, this, 1),
                    29)::call_2,
                error -> sendFailed(error, isMe, 1)));
    }

    /**
     * Runs SendCommentLoader with the podcast id, category and title; each call builds its own
     * pipeline and adds its own subscription, so repeated calls are not merged.
     */
    public final void fetchEpisodes(String idPodcast, String category, String title, boolean isRefresh) {
        // Same pipeline shape for episodes. Errors go to sendFailed with TaskDispatcher(2).
        // isRefresh is passed through to the success callback.
        this.addSubscription(
            Observable.just("")
            .map(new DispatchingCallback(
                new SendCommentLoader(this, idPodcast, category, title),
                19)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new DispatchingCallback(
                    new CommentResultCallback(isRefresh, this, 0),
                    20)::call_2,
                error -> sendFailed(error, isRefresh, 2)));
    }

    /** A send that got no reply: logged, and a null result, which re-enables the send button. */
    private void sendFailed(Object error, boolean isAlternate, int kind) {
        // Kinds 1 and 2 log the same send-comment error line. The null then goes to
        // alternateResultLiveData when the flag is true, else to loadingLiveData.
        new TaskDispatcher(kind).onResult(error);
        (isAlternate ? alternateResultLiveData : loadingLiveData).setValue(null);
    }
}
