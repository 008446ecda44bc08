/*
 * One adapter class serves many callbacks through a single untyped target field, which each
 * callback casts to its own type: playback manager, podcast screen, Crashlytics core, comments
 * screen, sign-up binding, inflater factory or chapter binding. The constructor used decides what
 * target holds. Two lazily created singletons exist: one behind a synchronized method with a null
 * target, one behind double-checked locking with a ConcurrentHashMap target.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.elrinix.app.podcast.ui.comments.CommentsActivity;
import com.elrinix.app.podcast.ui.podcasttag.PodcastTagListActivity;

import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;


public class SharedHelper
        implements InverseBindingListener,
        ResultCallback2,
        ProgressListener,
        BreadcrumbHandler {
    /**
     * Singleton for getInstance, guarded by that method's class lock.
     */
    public static SharedHelper sharedInstance;
    /**
     * Volatile, so a thread that sees it non-null also sees its map target.
     */
    public static volatile SharedHelper instance;
    public static final RootTelemetryConfiguration defaultTelemetryConfig = new RootTelemetryConfiguration(0, false, false, 0, 0);
    public static final Object lock = new Object();
    /**
     * Calling a method on an instance holding another type throws ClassCastException.
     */
    public Object target;
    public static final String[] DATA_COLUMN = {"_data"};

    /**
     * Any type other than 28 gets an empty ArrayDeque, which is what recycle expects as
     * its pool.
     */
    public SharedHelper(int type) {
        switch (type) {
            // Type 28 gets an insertion-ordered set that ignores duplicate entries.
            case 28:
                this.target = new LinkedHashSet<>();
                break;
            default:
                this.target = new ArrayDeque<>(0);
                break;
        }
    }

    public static synchronized SharedHelper getInstance() {
        SharedHelper result = sharedInstance;
        if (result == null) {
            result = new SharedHelper();
            sharedInstance = result;
        }
        return result;
    }

    public static SharedHelper getSharedInstance() {
        if (instance == null) {
            synchronized (lock) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    SharedHelper helper = new SharedHelper();
                    // The map is set before the volatile write below, so no thread sees the
                    // instance with a null target.
                    helper.target = new ConcurrentHashMap();
                    instance = helper;
                }
            }
        }
        SharedHelper result = instance;
        Objects.requireNonNull(result);
        return result;
    }

    @Override
    public void onStatusChanged(PlayingData status) {
        ((PlaybackManager) target).loadPlaylist(status, true);
    }

    /**
     * A null podcast is ignored. Otherwise the activity stores it, fills the header logo and
     * title, and loads a blurred copy of the logo as the background.
     */
    public void onSuccess(Object t) {
        Podcast podcast = (Podcast) t;
        if (podcast != null) {
            PodcastTagListActivity podcastTagListActivity = (PodcastTagListActivity) target;
            podcastTagListActivity.podcast = podcast;
            TaskUtils.loadImage(podcastTagListActivity, podcast.getLogo(), podcastTagListActivity.binding.header.logo, 0, 0);
            podcastTagListActivity.binding.header.title.setText(podcastTagListActivity.podcast.getTitle());
            // thumbnail(0.1f) shows a version at 10 percent size while the full image loads.
            com.bumptech.glide.Glide.with(podcastTagListActivity)
                    .load(podcastTagListActivity.podcast.getLogo()).thumbnail(0.1f)
                    .transform(new BlurTransformation(0)).into(podcastTagListActivity.binding.background);
        }
    }

    @Override
    public void handleBreadcrumb(String message) {
        ((CrashlyticsCore) target).log(message);
    }

    public void showMessage(String str) {
        ToastUtils.showMessage((CommentsActivity) target, str, 0);
    }

    /**
     * Two-way binding hook that copies the nameInput text into the view model's password LiveData.
     * It does nothing when the view model or that LiveData is null.
     */
    @Override
    public void onChange() {
        SignUpBindingBase signUpBinding = (SignUpBinding) target;
        String passwordText = TextViewBindingAdapter.getTextString(signUpBinding.nameInput);
        SignUpViewModel signUpViewModel = signUpBinding.viewModel;
        if (signUpViewModel != null) {
            MutableLiveData passwordLiveData = signUpViewModel.password;
            if (passwordLiveData != null) {
                passwordLiveData.setValue(passwordText);
            }
        }
    }

    /**
     * Without attributes it returns null, which lets LayoutInflater create the view itself.
     */
    public View onCreateView(View view, String tagName, Context context, AttributeSet attrs) {
        return attrs != null ?
                ((LayoutInflater.Factory2) target)
                        .onCreateView(view, tagName, context, attrs)
                : null;
    }

    @Override
    public void onError(Throwable th) {
    }

    /**
     * For a posted comment, clears and unfocuses the input, hides the keyboard, shows a centered
     * success toast and turns on the refresh indicator.
     */
    @Override
    public void onNext(Object obj) {
        SendCommentResult res = (SendCommentResult) obj;

        CommentsActivity activity = (CommentsActivity) target;
        activity.binding.commentInput.setText("");
        activity.binding.commentInput.clearFocus();
        activity.hideKeyboard();
        ToastUtils.showToast(activity, 0, activity.getString(R.string.success), Gravity.CENTER);
        activity.binding.swipeRefresh.setRefreshing(true);
    }

    /** Loads the current episode's large logo into the pager's logo view. */
    public void refresh() {
        ChapterBinding chapterBinding = (ChapterBinding) target;
        // Nothing loads until both the episode and the bound views exist.
        if (chapterBinding.episode != null && chapterBinding.views != null) {
            Logger2.d("load podcast logo = %s", chapterBinding.episode.getLarge_logo());
            com.bumptech.glide.Glide.with(chapterBinding.context)
                    .load(chapterBinding.episode.getLarge_logo()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into((ImageView) chapterBinding.views.logo);
        }
    }

    public SharedHelper(Resources res) {
        // getClass() throws NullPointerException when res is null.
        res.getClass();
        this.target = res;
    }

    public SharedHelper(Object office) {
        this.target = office;
    }

    public SharedHelper() {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
