/*
 * Shows a paginated comment list for a podcast or for one of its episodes, and lets the user post
 * a comment or a reply. onMAMCreate reads the intent extras and takes the Podcast from the local
 * database, or from the intent if the database has none. It then inflates and checks the views and
 * wires up the view model, the list and the listeners before scheduling a first background job.
 * Pull-to-refresh and load-more both go through loadComments. That method picks a podcast-level or
 * an episode-level request from the view model's isPodcastComment flag, and a failed request stops
 * both swipe indicators. The reply fields (replyMode, replyTarget, toReplyComment) decide which
 * parent and comment ids loadComments and sendComment pass to the view model.
 */
package com.elrinix.app.podcast.ui.comments;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.CommentResultV2;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.ReceiveCommentV2;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.widget.TitleBar;
import com.vanniktech.emoji.EmojiEditText;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.ActivityPodcastCommentBinding;
import rx.Observable;
import unnamed.BaseActivity;
import unnamed.BaseViewModel2;
import unnamed.ClickDispatcher;
import unnamed.CommentCache;
import unnamed.CommentErrorHandler;
import unnamed.CommentFocusRunnable;
import unnamed.CommentItemClickListener;
import unnamed.CommentObserver;
import unnamed.CommentLiveDataUpdater;
import unnamed.CommentsRequest;
import unnamed.EditorActionDispatcher;
import unnamed.CommentPageLoader;
import unnamed.ErrorConsumer;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import unnamed.Logger2;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.PodcastDatabase;
import unnamed.PodcastDetailViewModel;
import unnamed.RefreshListener;
import rx.schedulers.Schedulers;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.TaskFunction;
import unnamed.ToastUtils;
import unnamed.ViewClickHandler;
import unnamed.ViewModelFactory;

public class PodcastCommentActivity extends BaseActivity implements RefreshListener, OnLoadMoreListener {
    /**
     * podcast must not be null; it goes along for a podcast the device's database lacks. This does
     * not put show_keyboard or to_reply_comment, so onMAMCreate falls back to false and null.
     */
    public static void start(Context context, Podcast podcast, boolean isPodcastComment, String episodeId, String episodeIdTag) {
        Intent intent = new Intent(context, PodcastCommentActivity.class);
        // podcast_id is required when isPodcastComment is true: onMAMCreate shows an
        // invalid-parameter toast and finishes if it is empty.
        intent.putExtra("podcast_id", podcast.getId());
        intent.putExtra("podcast_id_tag", podcast.getId_tag());
        intent.putExtra("is_pdc_comment", isPodcastComment);
        intent.putExtra("episode_id", episodeId);
        intent.putExtra("episode_tag", episodeIdTag);
        intent.putExtra("podcast", podcast);
        context.startActivity(intent);
    }
    /**
     * Offset of the first page. onRefresh always starts here, and onLoadMore uses it when no
     * result has arrived yet.
     */
    public static final int INITIAL_OFFSET;

    static {
        INITIAL_OFFSET = 0;
    }

    public Podcast podcast;
    public ActivityPodcastCommentBinding binding;

    public BottomSheetDialog sessionHelper = null;
    public boolean autoRefreshEnabled = true;
    public final CommentCache pendingLoader = new CommentCache(0);
    /**
     * loadComments reads this through unboxing, so it must never be set to null. When it is false,
     * a load-more already in progress is stopped instead of sending a request.
     */
    public Boolean hasMore = true;
    public boolean isPodcastComment = false;
    public String podcastId;
    public String episodeId;
    public String episodeTag;

    public CommentAdapterV2 adapter;
    /**
     * Must hold only CommentV2 objects, because removeComment casts each element.
     * refreshCommentList picks the empty view or the list from its size.
     */
    public final ArrayList comments = new ArrayList<>();
    public final ArrayList pendingComments = new ArrayList<>();
    /**
     * Set only from pendingReplyComment in setReplyMode(true) and cleared when reply mode ends.
     * sendComment reads it only while replyMode is true.
     */
    public CommentV2 replyTarget;
    /**
     * Must be set before setReplyMode(true). If it is null, that call still sets replyMode to true
     * but leaves replyTarget and the hint as they were.
     */
    public CommentV2 pendingReplyComment;
    public boolean replyMode;
    /**
     * Comes from the show_keyboard extra. While it is true, every refreshCommentList call posts a
     * CommentFocusRunnable with a 100 ms delay.
     */
    public boolean showKeyboard = false;
    /**
     * Comes from the to_reply_comment extra. It chooses the thread root in loadComments and the
     * ids in sendComment, and it is cleared when reply mode ends.
     */
    public ReceiveCommentV2 toReplyComment;

    public PodcastDetailViewModel viewModel2;
    public InputMethodManager inputMethodManager;
    public String replyCommentId;

    public final ViewClickHandler refreshRunnable = new ViewClickHandler(this, 7);

    /**
     * Entering reply mode sets the hint to the comment_reply text, a space, the author's nickname
     * and a colon. If viewModel2 has no profile for the author's user id, the hint is the generic
     * leave_your_comments text instead.
     */
    public final void setReplyMode(boolean reply) {
        this.replyMode = reply;
        if (reply) {
            CommentV2 pendingReplyComment = this.pendingReplyComment;
            if (pendingReplyComment == null) {
                // replyMode is already true at this point, even though no target was set.
                return;
            }
            replyTarget = pendingReplyComment;
            UserProfile profile = viewModel2.getUserProfile(pendingReplyComment.getUserId());
            String text;
            if (profile != null) {
                text = getString(R.string.comment_reply) + " " + profile.getNickname() + ":";
            } else {
                text = getString(R.string.leave_your_comments);
            }
            binding.etComments.setHint(text);
        } else {
            // All three reply ids are cleared. The next sendComment then posts a top-level
            // comment, and loadComments sends an empty parent id.
            replyTarget = null;
            replyCommentId = null;
            this.toReplyComment = null;
            binding.etComments.setHint(getString(R.string.leave_your_comments));
        }
    }

    @Override
    public final void onLoadMore() {
        LiveData liveData = viewModel2.commentsLiveData;
        int offset = INITIAL_OFFSET;
        if (liveData.getValue() != null) {
            CommentResultV2 value = (CommentResultV2) liveData.getValue();
            Integer actualOffset = value.getOffset();
            if (actualOffset != null) {
                offset = actualOffset;
            }
            offset += 20;
        }
        loadComments(offset);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (viewModel2.isLoading) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // getCurrentFocus may return null. shouldHideKeyboard returns false for anything that
            // is not an EditText, so v.getWindowToken is reached only with a focused EditText.
            if (shouldHideKeyboard(v, ev) && inputMethodManager != null) {
                replyCommentId = null;
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                binding.etComments.clearFocus();

                // Consuming the down event means the tap that closes the keyboard is not delivered
                // to the view under it.
                return true;
            }
            return super.dispatchTouchEvent(ev);
        }

        // Events other than ACTION_DOWN go to the window first and then to onTouchEvent, the same
        // order Activity uses.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public final boolean shouldHideKeyboard(View v, MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        // Taps on the back button, the emoji icon or the send button never close the keyboard, so
        // those views receive the tap with focus kept.
        if (ToastUtils.isTouchInView(x, titleBar.leftBtn, y)
                || ToastUtils.isTouchInView(x, binding.ivCommentsBrow, y)
                || ToastUtils.isTouchInView(x, binding.btnSend, y)) {
            return false;
        }

        if (v instanceof EditText) {
            int[] editLocation = new int[]{0, 0};
            v.getLocationInWindow(editLocation);

            int left = editLocation[0],
                    top = editLocation[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left) || !(ev.getX() < right) || !(ev.getY() > top) || !(ev.getY() < bottom);
        }

        return false;
    }

    @Override
    public final void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);

        podcastId = getIntent().getStringExtra("podcast_id");
        getIntent().getStringExtra("podcast_id_tag");
        showKeyboard = getIntent().getBooleanExtra("show_keyboard", false);

        isPodcastComment = getIntent().getBooleanExtra("is_pdc_comment", false);
        // Only podcast comments require an id here. The episode path is checked later, when
        // loadComments skips an empty episodeId.
        if (isPodcastComment) {
            if (TextUtils.isEmpty(podcastId)) {
                ToastUtils.showToast(this, 0, getString(R.string.invalid_param), 0);
                finish();
                return;
            }
        } else {
            episodeId = getIntent().getStringExtra("episode_id");
            episodeTag = getIntent().getStringExtra("episode_tag");
        }

        // The local database is tried first, and the Serializable extra only when that lookup
        // returns null. A thrown exception is logged, and podcast may remain null.
        try {
            podcast = PodcastDatabase.getInstance().findPodcastById(podcastId);
            if (podcast == null) {
                podcast = (Podcast) getIntent().getSerializableExtra("podcast");
                if (podcast != null) {
                    Logger2.debug("manage comments activity db not found podcast, use intent podcast, title = %s", podcast.getTitle());
                }
            }
        } catch (Exception e) {
            Logger2.error("error: %s", e);
        }

        View view = getLayoutInflater().inflate(R.layout.activity_podcast_comment, null, false);
        binding = bindViews(view);
        // bindViews returns null as soon as any required view is missing, and the rest of the
        // setup is skipped.
        if (binding == null) {
            return;
        }
        setContentLayout(binding.root);
        // Order matters here. setupViewModel copies podcast and isPodcastComment, so both must be
        // read before it runs. initRecyclerView gives viewModel2 to the adapter, so it must run
        // after setupViewModel.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        setupToolbar();
        setupViewModel();
        initRecyclerView();
        setSwipeRefreshStyle();
        addListener();

        // view model request run in the background, result delivered on the main thread
        PodcastDetailViewModel model = viewModel2;
        // The single empty string only triggers the mapped job once on the io scheduler. Its value
        // is not used here.
        Observable source = Observable.just("");
        Observable scheduled = source.map(new TaskFunction(new CommentLiveDataUpdater(model, 0), 18))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        model.addSubscription(scheduled.subscribe(new TaskFunction(new CommentLiveDataUpdater(model, 2), 27)::call, new ErrorConsumer(5)));

        // This is read after the job is scheduled, but the job's result is delivered on the main
        // thread, so it cannot be handled before this method returns.
        toReplyComment = getIntent().getParcelableExtra("to_reply_comment");
        Logger2.debug("to reply comment: %s", toReplyComment);
    }

    /**
     * Checks each required id in order, logs the first one that is missing and returns null. Some
     * views are only checked for presence and are not kept in the binding.
     */
    private ActivityPodcastCommentBinding bindViews(View view) {
        int id = R.id.activity_podcast_comments;
        if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
            return reportMissingView(view, id);
        }
        id = R.id.btn_send;
        Button btnSend = (Button) ViewBindings.findChildViewById(view, id);
        if (btnSend == null) {
            return reportMissingView(view, id);
        }
        id = R.id.comments_edit_view;
        if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
            return reportMissingView(view, id);
        }
        id = R.id.et_comments;
        EmojiEditText etComments = (EmojiEditText) ViewBindings.findChildViewById(view, id);
        if (etComments == null) {
            return reportMissingView(view, id);
        }
        id = R.id.fl_btm_ad_container;
        if ((FrameLayout) ViewBindings.findChildViewById(view, id) == null) {
            return reportMissingView(view, id);
        }
        id = R.id.fragment_comment;
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, id) == null) {
            return reportMissingView(view, id);
        }
        id = R.id.hintMessage;
        if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
            return reportMissingView(view, id);
        }
        id = R.id.iv_comments_brow;
        ImageView ivCommentsBrow = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivCommentsBrow == null) {
            return reportMissingView(view, id);
        }
        id = R.id.no_data_view;
        LinearLayout noDataView = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (noDataView == null) {
            return reportMissingView(view, id);
        }
        id = R.id.swipe_load_more_footer;
        View loadMoreFooter = ViewBindings.findChildViewById(view, id);
        if (loadMoreFooter == null) {
            return reportMissingView(view, id);
        }
        id = R.id.swipe_refresh_header;
        View refreshHeader = ViewBindings.findChildViewById(view, id);
        if (refreshHeader == null) {
            return reportMissingView(view, id);
        }
        id = R.id.swipe_target;
        RecyclerView swipeTarget = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (swipeTarget == null) {
            return reportMissingView(view, id);
        }
        id = R.id.swipeToLoadLayout;
        SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) ViewBindings.findChildViewById(view, id);
        if (swipeToLoadLayout == null) {
            return reportMissingView(view, id);
        }
        // The inflated root must be a ConstraintLayout, or this cast throws.
        return new ActivityPodcastCommentBinding((ConstraintLayout) view, btnSend, etComments, ivCommentsBrow,
                noDataView, loadMoreFooter, refreshHeader, swipeTarget, swipeToLoadLayout);
    }

    /**
     * Returns null so that each check in bindViews can log and return in one statement.
     */
    private ActivityPodcastCommentBinding reportMissingView(View view, int id) {
        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    private void initRecyclerView() {
        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(this);
        commentLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.swipeTarget.setLayoutManager(commentLayoutManager);
        adapter = new CommentAdapterV2(this, viewModel2, false);
        binding.swipeTarget.setAdapter(adapter);
        adapter.setNewData(comments);
        // With no item animator, the notifyItemRemoved call that removeComment makes just before
        // notifyDataSetChanged takes effect at once, without an animation.
        binding.swipeTarget.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new CommentItemClickListener(this, 0));
    }

    private void setSwipeRefreshStyle() {
        // Pulling down calls onRefresh, which starts at offset 0. Pulling up calls onLoadMore.
        binding.swipeToLoadLayout.setOnRefreshListener(this);
        binding.swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void addListener() {
        binding.etComments.setOnEditorActionListener(new EditorActionDispatcher(this, 3));
        binding.btnSend.setOnClickListener(new ClickDispatcher(this, 12));
        // View.post queues the runnable until the swipe layout is attached, so it runs after this
        // setup finishes.
        binding.swipeToLoadLayout.post(new CommentFocusRunnable(this, 2));
    }

    @Override
    public final void onViewStateChanged(int keyboardHeight, int offset, boolean shown) {
        Logger2.debug("on keyboard shown = %s, keyboard height = %s", shown, keyboardHeight);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.root.getLayoutParams();
        int currentLeaveCommentLayoutBottomMargin = layoutParams.bottomMargin;
        int newBottomMargin;
        if (shown) {
            if (keyboardHeight > 0) {
                newBottomMargin = keyboardHeight - offset;
                layoutParams.bottomMargin = newBottomMargin;
            } else {
                newBottomMargin = currentLeaveCommentLayoutBottomMargin;
            }
        } else {
            newBottomMargin = 0;
            layoutParams.bottomMargin = 0;
        }

        // setLayoutParams runs only when the margin actually changed, so a repeated report does
        // not cause another layout pass.
        if (newBottomMargin != currentLeaveCommentLayoutBottomMargin) {
            binding.root.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onRefresh() {
        loadComments(INITIAL_OFFSET);
    }

    private void setupViewModel() {
        Application application = getApplication();
        ViewModelFactory cloudResourceFactory = new ViewModelFactory();
        cloudResourceFactory.application = application;
        // ViewModelProvider scopes the view model to this activity. Its podcast and
        // isPodcastComment are overwritten on every create, so they always match the current
        // intent.
        viewModel2 = new ViewModelProvider(this, cloudResourceFactory).get(PodcastDetailViewModel.class);
        viewModel2.podcast = podcast;
        viewModel2.isPodcastComment = isPodcastComment;

        viewModel2.commentsLiveData.observe(this, new CommentObserver(this, 0));
        viewModel2.showSubComments.observe(this, new CommentObserver(this, 1));
        // BaseViewModel2 comes from the default factory, unlike PodcastDetailViewModel above,
        // which uses ViewModelFactory with the application.
        new ViewModelProvider(this).get(BaseViewModel2.class).stateLiveData.observe(this, new CommentObserver(this, 2));
        viewModel2.loadingLiveData.observe(this, new CommentObserver(this, 3));
    }

    private void setupToolbar() {
        titleBar.setDisplay(5);
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.comments);
        titleBar.setListener(TitleBar.simpleListener(this));
    }

    public final void refreshCommentList() {
        // The adapter check lets this run before initRecyclerView has created the adapter. The
        // keyboard step below still runs in that case.
        if (comments != null && adapter != null) {
            adapter.notifyDataSetChanged();
            // While the list is empty, the swipe layout is GONE and the no-data view is shown
            // instead.
            if (comments.size() <= 0) {
                binding.noDataView.setVisibility(View.VISIBLE);
                binding.swipeToLoadLayout.setVisibility(View.GONE);
            } else {
                binding.noDataView.setVisibility(View.GONE);
                binding.swipeToLoadLayout.setVisibility(View.VISIBLE);
            }
        }
        if (showKeyboard) {
            binding.etComments.postDelayed(new CommentFocusRunnable(this, 0), 100);
        }
    }

    /**
     * Finds the first comment whose id equals commentId and removes it at that position; later
     * duplicates stay. Nothing happens if the id is absent. commentId must not be null, because
     * equals is called on it.
     */
    public final void removeComment(String commentId) {
        for (int i = 0; i < comments.size(); i++) {
            if (commentId.equals(((CommentV2) comments.get(i)).getId())) {
                comments.remove(i);
                adapter.notifyItemRemoved(i);
                refreshCommentList();
                return;
            }
        }
    }

    public final void loadComments(int offset) {
        // When hasMore is false and isLoadingMore() is true, no request is sent. Both indicators stop and
        // load more is turned off. Otherwise the request is sent even when hasMore is false.
        if (!hasMore) {
            if (binding.swipeToLoadLayout.isLoadingMore()) {
                ToastUtils.showToast(this, 0, getString(R.string.no_more_comments), 0);
                stopLoadingIndicators();
                binding.swipeToLoadLayout.setLoadMoreEnabled(false);
                return;
            }
        }

        // The parent id is the root of the thread being replied to. For example, a reply comment
        // c9 whose parent is c3 gives c3, and c9 with no parent gives c9. With no reply comment,
        // the parent id is an empty string.
        String parentCommentId = "";
        if (toReplyComment != null) {
            String commentId = toReplyComment.getId();
            parentCommentId = toReplyComment.getParentCommentId() != null ? toReplyComment.getParentCommentId() : commentId;
        }

        PodcastDetailViewModel model = viewModel2;
        // Uses the flag copied into the view model by setupViewModel, not this activity's own
        // field.
        if (model.isPodcastComment) {
            Observable source = Observable.just("");
            Observable scheduled = source.map(new TaskFunction(new CommentsRequest(model, parentCommentId, offset, 1), 25))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // A failed request also stops both indicators, as CommentSubFragment's does.
            model.addSubscription(scheduled.subscribe(new TaskFunction(new CommentLiveDataUpdater(model, 4), 26)::call,
                    error -> {
                        new CommentErrorHandler(model, 2).call(error);
                        stopLoadingIndicators();
                    }));
            return;
        }
        // Without an episode id, no episode request is sent.
        if (TextUtils.isEmpty(episodeId)) {
            return;
        }
        Observable source = Observable.just("");
        Observable scheduled = source.map(new TaskFunction(
                        new CommentPageLoader(model, episodeId, episodeTag, parentCommentId, offset), 21))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        model.addSubscription(scheduled.subscribe(new TaskFunction(new CommentLiveDataUpdater(model, 1), 22)::call,
                error -> {
                    new ErrorConsumer(3).call(error);
                    stopLoadingIndicators();
                }));
    }

    /** Stops the pull-refresh and load-more indicators. */
    private void stopLoadingIndicators() {
        binding.swipeToLoadLayout.setRefreshing(false);
        binding.swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * The trimmed text must be 1 to 2000 characters long and the network must be available. An
     * empty text is ignored silently; too long a text or no network shows a message.
     */
    public final void sendComment() {
        String content = binding.etComments.getText().toString().trim();
        if (content.length() < 1) {
            return;
        }
        if (content.length() > 2000) {
            ToastUtils.showMessage(this, getString(R.string.comment_too_long), 0);
            return;
        } else if (!ToastUtils.isNetworkAvailable(this)) {
            ToastUtils.showMessage(this, getString(R.string.no_network), 0);
            return;
        }

        String parentCommentId = "";
        String commentId = "";
        // Outside reply mode, both ids stay empty and a top-level comment is sent. A target that
        // differs from toReplyComment, or any target when toReplyComment is null, gives parent =
        // target id. When the target is toReplyComment itself, a nested reply (parent c3, id c9)
        // gives parent c3 with comment c9, and a root comment c9 gives parent c9.
        if (replyMode && replyTarget != null) {
            if (toReplyComment == null || !Objects.equals(toReplyComment.getId(), replyTarget.getId())) {
                parentCommentId = replyTarget.getId();
            } else {
                if (toReplyComment.getParentCommentId() != null) {
                    parentCommentId = toReplyComment.getParentCommentId();
                    commentId = toReplyComment.getId();
                } else {
                    parentCommentId = toReplyComment.getId();
                }
            }
        }

        // The button stays disabled after this method returns; nothing in this method turns it
        // back on.
        binding.btnSend.setEnabled(false);

        boolean isFromLogin = false;
        // Podcast comments go through fetchEpisodes. Episode comments go through updateProfile,
        // which also gets the episode id and tag. Both receive isFromLogin as false.
        if (viewModel2.isPodcastComment) {
            viewModel2.fetchEpisodes(content, parentCommentId, commentId, isFromLogin);
        } else {
            viewModel2.updateProfile(episodeId, episodeTag, content, parentCommentId, commentId, isFromLogin);
        }
    }
}
