/*
 * Shows and posts the comments of one episode, identified by intent extras. onMAMCreate checks the
 * id and wires up the list, pull-to-refresh and load-more, the text input, the emoji panel and a
 * popup menu. onMAMResume reads a cached CommentResult from disk and skips the network when the
 * cache is younger than PbConf.sessionTimeoutMillis; onStop writes it back with an update_time
 * stamp. requestComments pages through comments by an offset, and sendComment posts the trimmed
 * input. Both keep their subscriptions in the shared subscriptions, which onMAMPause clears.
 * dispatchTouchEvent and shouldHideKeyboard close the keyboard and emoji panel when the user taps
 * outside the input.
 */
package com.elrinix.app.podcast.ui.comments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.microsoft.intune.mam.client.widget.MAMPopupWindow;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.model.Comment;
import com.elrinix.app.podcast.model.json.CommentResult;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.BaseActivity;
import unnamed.BackClickListener;
import unnamed.ClickAction;
import unnamed.CommentAdapter;
import unnamed.CommentBinding;
import unnamed.CommentCache;
import unnamed.CommentFocusListener;
import unnamed.CommentsRunnable;
import unnamed.CommonBaseActivity;
import com.google.gson.Gson;
import unnamed.EditorActionDispatcher;
import unnamed.EmojiAdapter;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import unnamed.Logger2;
import unnamed.MediaUtil2;
import unnamed.NamedParams;
import unnamed.ProgressSubscriber;
import unnamed.RefreshListener;
import unnamed.ResultObserver;
import rx.schedulers.Schedulers;
import unnamed.SharedHelper;
import unnamed.SimpleClickListener;
import rx.Subscription;
import unnamed.ToastUtils;
import com.google.gson.reflect.TypeToken;
import unnamed.ViewClickHandler;
import unnamed.ApiClient;
import rx.Observable;

public class CommentsActivity extends BaseActivity implements RefreshListener, OnLoadMoreListener {
    public static final int DEFAULT_INDEX = 0;
    public String episodeId;
    public String episodeIdTag;
    /**
     * Read from the show_keyboard extra, which start always sets to false; when true, bindComments
     * posts a CommentsRunnable after 100 ms.
     */
    public boolean showKeyboard = false;
    public CommentBinding binding;
    /**
     * Null until the cache or the network fills it; onMAMResume loads only while it is null, so
     * resuming a screen that already has data loads nothing again.
     */
    public CommentResult commentResult;
    public CommentAdapter commentAdapter;

    public InputMethodManager inputMethodManager;

    //-------------- comments
    public MAMPopupWindow popupWindow;
    public View popupMenuView;

    public View deleteDivider;
    public View blockDivider;
    public ListItemMenu blockMenuItem;
    public ListItemMenu deleteMenuItem;

    public EmojiAdapter commentInputHelper;
    /**
     * Read from the optional comment extra, which start does not set; when present, onMAMResume
     * makes it replyComment and focuses the input.
     */
    public Comment incomingComment;

    /**
     * Set by the first onStop and never reset here, so only that first stop writes the comment
     * cache.
     */
    public boolean isStopped = false;
    public boolean pendingFocus = false;

    /**
     * Replaced in onMAMCreate with the list from commentCache, but only when that list is
     * non-empty.
     */
    public final ArrayList comments = new ArrayList();
    public final CommentCache commentCache = new CommentCache(0);

    public Comment replyComment;

    /**
     * One handler serves the reply, delete, block and cancel items of the popup menu.
     */
    public final ViewClickHandler menuClickListener = new ViewClickHandler(this, 1);

    /**
     * The episode id travels as episode_id and the tag as id_tag, the keys onMAMCreate reads; the
     * keyboard flag is always false from here.
     */
    public static void start(CommonBaseActivity activity, String eId, String eIdTag) {
        Intent intent = new Intent(activity, CommentsActivity.class);
        intent.putExtra("episode_id", eId);
        intent.putExtra("id_tag", eIdTag);
        intent.putExtra("show_keyboard", false);
        activity.startActivity(intent, ToastUtils.activityOptions(activity));
    }

    @Override
    public final void onLoadMore() {
        Logger2.d("===on loadmore");
        if (commentResult != null && commentResult.getComments() != null) {
            requestComments(commentResult.getComments().size());
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Only a finger-down can close the keyboard; every other action goes straight to the
        // window below and then to onTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, event)) {
                // The emoji panel is closed whether or not the keyboard is then hidden.
                if (commentInputHelper.popup.isShowing()) {
                    commentInputHelper.dismiss();
                }
                if (inputMethodManager != null) {
                    // v is non-null here because shouldHideKeyboard returns true only for a
                    // focused EditText; returning true consumes the tap, so the view under it gets
                    // no click.
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    binding.etComment.clearFocus();
                    return true;
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    @Override
    public final boolean shouldHideKeyboard(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (ToastUtils.isPointInView(x, titleBar.leftBtn, y)) {
            Logger2.d("===========================-3-3");
            return false;
        }
        if (ToastUtils.isPointInView(x, binding.btnSend, y)) {
            Logger2.d("===========================-2-2");
            return false;
        }
        if (ToastUtils.isPointInView(x, binding.btnEmoji, y)) {
            Logger2.d("===========================-1-1");
            return false;
        }

        Logger2.d("===========================00");
        if (v != null && v instanceof EditText) {
            Logger2.d("===========================11");
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = leftTop[0] + v.getWidth();
            // The comparisons are strict, so a tap exactly on an edge counts as outside: a field
            // spanning y 1800 to 1950 hides the keyboard for a tap at y 1000 or at y 1800.
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        } else {
            Logger2.d("===========================33");
        }
        return false;
    }

    @Override
    public final void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        episodeId = getIntent().getStringExtra("episode_id");
        episodeIdTag = getIntent().getStringExtra("id_tag");
        showKeyboard = getIntent().getBooleanExtra("show_keyboard", false);
        incomingComment = (Comment) getIntent().getSerializableExtra("comment");
        // A missing id ends the screen before any view is inflated or listener is set.
        if (TextUtils.isEmpty(episodeId)) {
            ToastUtils.showToast(this, 0, getString(R.string.invalid_param), 0);
            finish();
            return;
        }
        Logger2.d("in comments activity:episode id= %s", episodeId);
        Logger2.d("in comments activity:showKeyboard=%b", showKeyboard);

        binding = CommentBinding.inflate(getLayoutInflater());
        setContentLayout(binding.getRoot());
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        titleBar.setDisplay(5);
        titleBar.init(R.drawable.icon_left_bg, 0, R.string.comments);
        titleBar.setListener(new BackClickListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvComments.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter(this, this);
        binding.rvComments.setAdapter(commentAdapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.etComment.setOnFocusChangeListener(new CommentFocusListener(this));
        binding.etComment.setOnEditorActionListener(new EditorActionDispatcher(this, 1));

        // The emoji helper is tied to the input field; dispatchTouchEvent checks its popup to
        // close the panel.
        commentInputHelper = new EmojiAdapter(binding.emojiRoot, binding.etComment);
        binding.btnSend.setOnClickListener(new SimpleClickListener(this, 0));

        //--comments
        popupMenuView = LayoutInflater.from(this).inflate(R.layout.comments_pop_menu_layout, null);
        ListItemMenu reply = (ListItemMenu) popupMenuView.findViewById(R.id.comment_reply);
        reply.setOnClickListener(menuClickListener);
        deleteMenuItem = (ListItemMenu) popupMenuView.findViewById(R.id.comment_delete);
        deleteMenuItem.setOnClickListener(menuClickListener);
        blockMenuItem = (ListItemMenu) popupMenuView.findViewById(R.id.comment_block);
        blockMenuItem.setOnClickListener(menuClickListener);

        View cancel = popupMenuView.findViewById(R.id.cancel_menu);
        cancel.setOnClickListener(menuClickListener);
        deleteDivider = popupMenuView.findViewById(R.id.comment_delete_divider);
        blockDivider = popupMenuView.findViewById(R.id.comment_block_divider);

        // A full-width popup as high as its content; being focusable with a background lets it
        // close on outside touches and back.
        popupWindow = new MAMPopupWindow(popupMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwin_menu_anim);

        binding.btnEmoji.setOnClickListener(new SimpleClickListener(this, 1));
        List saved = commentCache.getLikedCommentIds();
        if (saved != null && saved.size() > 0) {
            comments.clear();
            comments.addAll(saved);
        }
    }

    @Override
    public final void onMAMPause() {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
        if (binding.refreshLayout.isLoadingMore()) {
            binding.refreshLayout.setLoadingMore(false);
        }
        if (subscriptions != null) {
            subscriptions.clear();
        }
        hideKeyboard();
        super.onMAMPause();
    }

    @Override
    public final void onMAMResume() {
        super.onMAMResume();
        showContent();
        // The whole load path runs only while no result is held.
        if (commentResult == null) {//cache check
            // Starts true, so a missing cache, a failed parse or a missing stamp all lead to a
            // network request.
            boolean needHttpRequest = true;
            try {
                String cacheKey = "episodes_" + episodeId + "_comments_result_cache_key";
                Logger2.d("cacheKey = %s", cacheKey);

                NamedParams cache = null;
                try {
                    // A failed cache read is logged and treated like an empty cache.
                    cache = MediaUtil2.getCachedString(cacheKey);
                } catch (Exception e) {
                    Logger2.e("error: %s", e);
                }

                if (cache != null) {
                    Map params = cache.params;
                    Type type = new CommentResultTypeToken().getType();
                    // The entry's name holds the JSON of the result, and its params hold metadata
                    // such as update_time.
                    commentResult = (CommentResult) new Gson().fromJson(cache.name, TypeToken.get(type));
                    if (commentResult != null && commentResult.getComments() != null && params != null) {
                        Logger2.d("read cache: comments size = %d", commentResult.getComments().size());
                        // An exception here, a failed cast included, goes to the outer catch with
                        // needHttpRequest still true.
                        long updateTime = (long) params.get("update_time");
                        long now = System.currentTimeMillis();
                        // The cache counts as fresh while its age is within the timeout: with a
                        // timeout of 600000 ms, an entry stamped 500000 ms ago skips the request.
                        if (updateTime + PbConf.sessionTimeoutMillis >= now) {
                            needHttpRequest = false;
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.d("e = %s", e);
            }
            if (needHttpRequest) {
                binding.refreshLayout.post(new CommentsRunnable(this, 2));
            }
            // A stale cached result is still shown right away, while the posted request refreshes
            // it.
            if (commentResult != null) {
                bindComments();
            }
            if (incomingComment != null) {
                // The reply target is set before focus is requested, so the runnable posted next
                // already sees it.
                replyComment = incomingComment;
                pendingFocus = true;
                binding.etComment.requestFocus();
                binding.etComment.post(new CommentsRunnable(this, 1));
            }
        }
    }

    @Override
    public final void onRefresh() {
        Logger2.d("===on onRefresh");
        requestComments(0);
    }

    @Override
    public final void onStop() {
        // The result is saved only when it has a comment list, and only on the first stop.
        if (commentResult != null && !isStopped) {
            if (commentResult.getComments() != null) {
                String cacheKey = "episodes_" + episodeId + "_comments_result_cache_key";
                Gson gson = new Gson();
                Logger2.d("cacheKey = %s", cacheKey);
                HashMap params = new HashMap<>();
                // Wall-clock milliseconds, compared against PbConf.sessionTimeoutMillis in
                // onMAMResume.
                params.put("update_time", System.currentTimeMillis());
                String json = gson.toJson(commentResult);
                if (json != null) {
                    try {
                        com.elrinix.app.podcast.utils.SimpleDiskCache cache = MediaUtil2.getDiskCache(App.instance);
                        if (cache != null) {
                            cache.put(cacheKey, json, params);
                        }
                    } catch (IOException e) {
                        Logger2.e(e.getLocalizedMessage());
                    }
                } else {
                    Logger2.e("com.elrinix.app.podcast.App.putCache null pointer!");
                }
                Logger2.d("on stop:comments size = %d", commentResult.getComments().size());
            }
        }
        isStopped = true;
        // The menu is closed so no popup stays attached to a stopped screen.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onStop();
    }

    public final void bindComments() {
        if (commentResult != null && commentAdapter != null) {
            commentAdapter.setData(commentResult.getComments());
            // An empty list swaps the refresh layout for the empty view; a non-empty one swaps
            // them back.
            if (commentResult.getComments().size() <= 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.refreshLayout.setVisibility(View.GONE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
                binding.refreshLayout.setVisibility(View.VISIBLE);
            }
        }
        if (showKeyboard && binding.etComment != null) {
            // The 100 ms delay gives the layout time to settle before the runnable acts on the
            // input.
            binding.etComment.postDelayed(new CommentsRunnable(this, 0), 100);
        }
    }

    /**
     * 从本地缓存的评论列表中删除一条评论
     *
     * @param commentId
     */
    public final void removeComment(String commentId) {
        Logger2.d("removeOneCommen:" + commentId);
        // Only the first comment with a matching id is removed; iterator.remove avoids a
        // concurrent-modification error while looping. The adapter is not notified here.
        Iterator<Comment> iterator = commentResult.getComments().iterator();
        while (iterator.hasNext()) {
            Comment c = iterator.next();
            if (c.getId().equals(commentId)) {//找到了
                iterator.remove();
                Logger2.d("removeOneCommen: comment.getId() = " + c.getId());
                break;
            }
        }
    }

    public final void requestComments(int skip) {
        // Once the last page reported no more results, a load-more stops the spinners and disables
        // load-more instead of calling the server.
        if (commentResult != null && !commentResult.isHas_more() && binding.refreshLayout.isLoadingMore()) {
            ToastUtils.showToast(this, 0, getString(R.string.no_more_comments), 17);
            binding.refreshLayout.setRefreshing(false);
            binding.refreshLayout.setLoadingMore(false);
            binding.refreshLayout.setLoadMoreEnabled(false);
            return;
        }
        // Fetches up to 20 comments starting at skip; the call runs on the io scheduler, and
        // results are delivered on the main thread.
        Observable observable = ApiClient.getService().requestCommentsOfEpisode(skip, 20, episodeId, episodeIdTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ResultObserver subscriber = new ResultObserver(new ClickAction(this, this, 1), this);
        Subscription s = observable.subscribe(subscriber);
        // Kept in the shared subscriptions so that onMAMPause clears it together with the others.
        subscriptions.add(s);
    }

    /**
     * 前端对评论的内容的长度做了控制（最大长度为2000个字符）。
     *
     * @param commentId
     */
    public final void sendComment(String commentId) {
        // The length limit applies after trimming, and input that is only whitespace trims to
        // empty and is dropped without a message.
        String comment = binding.etComment.getText().toString().trim();
        if (comment.length() > 2000) {
            ToastUtils.showToast(this, 0, getString(R.string.comment_too_long), 17);
            return;
        }
        if ((comment.length() < 1)) {
            return;
        }
        Observable<SendCommentResult> observable = ApiClient.getService().sendOneComment(episodeId, episodeIdTag, comment, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ProgressSubscriber subscriber = new ProgressSubscriber(new SharedHelper(this), this);
        Subscription s = observable.subscribe(subscriber);
        subscriptions.add(s);
        // The episode's cached comments are cleared as soon as the request is subscribed, without
        // waiting for its result.
        commentCache.clearCommentCache(episodeId);
    }
}
