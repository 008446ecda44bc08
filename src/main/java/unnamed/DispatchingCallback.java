/*
 * Acts as one shared callback object whose behaviour is picked by the integer kind given at
 * construction. In each entry point a switch casts payload to the type that kind expects and
 * forwards the argument to it. The call and call_2 paths serve Rx map steps and result handlers
 * for loading, sending and liking comments. onApplyWindowInsets lays out an activity around the
 * system bars and keyboard. onItemChildClick ignores kind and handles like toggles, the comment
 * action popup and episode playback for a comment list fragment. A payload of the wrong type for
 * its kind fails with ClassCastException at the cast.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.media.MediaBrowserCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.DbUtils;
import com.microsoft.intune.mam.client.widget.MAMPopupWindow;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.CommentResultV2;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.google.gson.Gson;

// Shared callback whose behaviour is selected by kind; payload holds the object it acts on.
public final class DispatchingCallback
		implements OnApplyWindowInsetsListener, Invoker, BaseQuickAdapter.OnItemChildClickListener
{
    /**
     * Target of the dispatch; its runtime type must match what the chosen case casts it to.
     */
    public final Object payload;
    /**
     * Selects the case in call, call_2 and onApplyWindowInsets; kinds without a case fall into
     * each switch's default branch, and those defaults differ from method to method.
     */
    public final int kind;

	public DispatchingCallback(final Object obj, final int i) {
		this.kind = i; 
		this.payload = obj;
	}

	/**
	 * Consumer-style entry used as an Rx subscriber action: kinds 22, 24, 26 and 27 feed a comment
	 * LiveData updater, 15 and 17 a result handler for like requests, 3 an error path, 2 a switch
	 * callback, and 20 and unknown kinds a comment result callback.
	 */
	public void  call_2(final Object obj) {
        switch (this. kind) {
			default: {
				final CommentResultCallback commentResultCallback = (CommentResultCallback)this.payload;
				commentResultCallback.invoke(obj);
				return;
			}
			case 27: {
				final CommentLiveDataUpdater commentLiveDataUpdater = (CommentLiveDataUpdater)this.payload;
				commentLiveDataUpdater.invoke(obj);
				return;
			}
			case 26: {
				final CommentLiveDataUpdater commentLiveDataUpdater2 = (CommentLiveDataUpdater)this.payload;
				commentLiveDataUpdater2.invoke(obj);
				return;
			}
			case 24: {
				final CommentLiveDataUpdater commentLiveDataUpdater3 = (CommentLiveDataUpdater)this.payload;
				commentLiveDataUpdater3.invoke(obj);
				return;
			}
			case 22: {
				final CommentLiveDataUpdater commentLiveDataUpdater4 = (CommentLiveDataUpdater)this.payload;
				commentLiveDataUpdater4.invoke(obj);
				return;
			}
			case 20: {
				final CommentResultCallback commentResultCallback2 = (CommentResultCallback)this.payload;
				commentResultCallback2.invoke(obj);
				return;
			}
			case 17: {
				final ResultHandler dataParser3 = (ResultHandler)this.payload;
				dataParser3.invoke(obj);
				return;
			}
			case 15: {
				final ResultHandler dataParser4 = (ResultHandler)this.payload;
				dataParser4.invoke(obj);
				return;
			}
			// Logs the throwable before forwarding it; requireNonNull makes a null error fail here
			// rather than inside onError.
			case 3: {
				final ResultCallback2 resultCallback2 = (ResultCallback2)this.payload;
				final Throwable t = (Throwable)obj;
				Logger2.tag("PB-EXO").log("error: " + t);
				Objects.requireNonNull(t);
				resultCallback2.onError(t);
				return;
			}
			case 2: {
				((SwitchCallback)this.payload).invoke(obj);
				return;
			}
		}
	}

	/**
	 * Both branches return the insets unchanged, so the view's children still receive them.
	 */
	@Override
	public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsets) {
		switch (this.kind) {
			// Keyboard visibility is posted to the activity's BaseViewModel2 before any padding
			// changes. The activity then gets the keyboard height, the system bar bottom inset and
			// the visibility through onViewStateChanged.
			default: {
				final BaseActivity baseActivity = (BaseActivity)this.payload;
				Objects.requireNonNull(view);
				Objects.requireNonNull(windowInsets);
				final boolean visible = windowInsets.isVisible(WindowInsetsCompat.Type.ime());
				new ViewModelProvider(baseActivity).get(BaseViewModel2.class).stateLiveData.setValue(Boolean.valueOf(visible));
				final int bottom = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
				final Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
				Objects.requireNonNull(insets);
				// Top padding stays 0 because the status bar height goes into the title bar's top
				// padding on the next line; left, right and bottom padding keep content clear of
				// the system bars.
				view.setPadding(insets.left, 0, insets.right, insets.bottom);
				baseActivity.getTitleBar().setPaddingRelative(baseActivity.getTitleBar().getPaddingStart(), insets.top, baseActivity.getTitleBar().getPaddingEnd(), baseActivity.getTitleBar().getPaddingBottom());
				baseActivity.onViewStateChanged(bottom, insets.bottom, visible);
				Logger2.d("is keyboard visible: " + visible + ", systemBars.bottom = " + insets.bottom + ", keyBoardHeight = " + bottom);
				return  windowInsets;
			}
			// For the audio player only side padding is applied; the top and bottom insets become
			// margins on the tool bar and the bottom container instead of root padding.
			case 0: {
				final AudioPlayerActivity audioPlayerActivity = (AudioPlayerActivity)this.payload;
				Objects.requireNonNull(view);
				Objects.requireNonNull(windowInsets);
				final boolean visible2 = windowInsets.isVisible(WindowInsetsCompat.Type.ime());
				final int bottom2 = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
				final Insets insets2 = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
				Objects.requireNonNull(insets2);
				view.setPadding(insets2.left, 0, insets2.right, 0);
				final PlayerBinding binding = audioPlayerActivity.binding;
				// binding is a late-initialised property, so reading it before it is set throws
				// UninitializedPropertyAccessException.
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
					// The cast assumes rl_tool_bar's parent is a ConstraintLayout; its layout
					// params are changed in place.
					final ViewGroup.LayoutParams layoutParams = binding.getRoot().findViewById(R.id.rl_tool_bar).getLayoutParams();
					Objects.requireNonNull(layoutParams, "null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams");
					((ConstraintLayout.LayoutParams)layoutParams).topMargin = insets2.top;
                    final PlayerBinding binding2 = audioPlayerActivity.binding;
                    if (binding2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
						final ViewGroup.LayoutParams layoutParams2 = binding2.clBottom.getLayoutParams();
						Objects.requireNonNull(layoutParams2, "null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams");
						((ConstraintLayout.LayoutParams)layoutParams2).bottomMargin = insets2.bottom;
						Logger2.d("is keyboard visible: " + visible2 + ", systemBars.bottom = " + insets2.bottom + ", keyBoardHeight = " + bottom2);
						return  windowInsets;
			}
		}
	}

	/**
	 * Casts payload to CommentSubFragment without checking kind; rows whose adapter item is null
	 * are skipped.
	 */
	@Override
	public final void onItemChildClick(final BaseQuickAdapter quickAdapter, final View view, final int n) {
		final Integer zero = 0;
		final CommentSubFragment fragment = (CommentSubFragment)this.payload;
		final BaseQuickAdapter adapter = fragment.adapter;
		Integer id4 = null;
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}
		final CommentV2 commentV2 = (CommentV2)adapter.getItem(n);
		if (commentV2 == null) {
			return;
		}
		final int id = view.getId();
		// Like toggle: the comment id is removed from or added to the liked-id list, the list is
		// saved, the local like count is adjusted and the changed row index is posted. All of this
		// happens before the server request is sent.
		if (id == R.id.layer_praise) {
			final PodcastDetailViewModel viewModel = fragment.viewModel;
			if (viewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			final MutableLiveData like = viewModel.likeCountLiveData;
			final LiveData likes = viewModel.resultsLiveData;
			final String commentId = commentV2.getId();
			final ArrayList data = viewModel.comments;
			// If the liked-id list has not been loaded yet, the click does nothing.
			final List list = (List)likes.getValue();
			if (list != null) {
				if (list.contains(commentId)) {
					if (commentId != null) {
						final List list3 = (List)likes.getValue();
						if (list3 != null) {
							list3.remove(commentId);
						}
						viewModel.getState().saveLikedCommentIds((List)likes.getValue());
						viewModel.getState().getClass();
						// Stops at the first comment with this id; if its like count is null the
						// count is left alone and id4 stays null, so likeCountLiveData receives
						// null. Example: unliking the comment at index 3 with 5 likes sets it to 4
						// and posts 3.
						for (int i = 0; i < data.size(); ++i) {
							if (commentId.equals(((CommentV2)data.get(i)).getId())) {
								final CommentV2 commentV3 = (CommentV2)data.get(i);
								if (commentV3.getLikeCount() != null) {
									commentV3.setLikeCount(commentV3.getLikeCount().intValue() - 1);
									id4 = i;
								}
								break;
							}
						}
						like.setValue(id4);
						// The request starts from Observable.just(0), runs the task in the map
						// step on the io scheduler and delivers the result on the main thread.
						// Failures go to CommentErrorHandler, and the view model keeps the
						// subscription.
						final Observable just = Observable.just(zero);
						// The unlike request uses MultiTypeTask type 8 with kind 16; the like
						// request below uses type 7 with kind 14.
						final MultiTypeTask task = new MultiTypeTask(commentId, 8);
						final Observable observeOn = just.map(new DispatchingCallback(task, 16))
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread());
						final ResultHandler resultHandler = new ResultHandler(3);
						viewModel.addSubscription(observeOn
								.subscribe(new DispatchingCallback(resultHandler, 17)::call_2, new CommentErrorHandler(viewModel, 1)));
						return;
					}
				}
				else if (commentId != null) {
					// Same steps as the unlike branch, but the id is added and the count goes up
					// by one; success goes through kind 15 and errors use handler variant 0.
					final List list4 = (List)likes.getValue();
					if (list4 != null) {
						list4.add(commentId);
					}
					viewModel.getState().saveLikedCommentIds((List)likes.getValue());
					viewModel.getState().getClass();
					for (int j = 0; j < data.size(); ++j) {
						if (commentId.equals(((CommentV2)data.get(j)).getId())) {
							final CommentV2 commentV4 = (CommentV2)data.get(j);
							if (commentV4.getLikeCount() != null) {
								commentV4.setLikeCount(commentV4.getLikeCount().intValue() + 1);
								id4 = j;
							}
							break;
						}
					}
					like.setValue(id4);
					final Observable just = Observable.just(zero);
					final MultiTypeTask task = new MultiTypeTask(commentId, 7);
					final Observable observeOn = just.map(new DispatchingCallback(task, 14))
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread());
					final ResultHandler resultHandler = new ResultHandler(2);
					viewModel.addSubscription(observeOn
							.subscribe(new DispatchingCallback(resultHandler, 15)::call_2, new CommentErrorHandler(viewModel, 0)));
					return;
				}
			}
			return;
		}
		// Builds a popup with reply, delete, block and cancel items that all share the fragment's
		// click listener. The clicked comment is stored on the fragment through setReplyComment
		// before the popup is shown.
		if (id == R.id.layer_comment) {
			final CommentsPopMenuBinding inflate = CommentsPopMenuBinding.inflate(fragment.getLayoutInflater());
			final View blockDivider = (View)inflate.blockDivider;
			final View deleteDivider = (View)inflate.deleteDivider;
			final View replyMenu = (ListItemMenu)inflate.replyMenu;
			final View.OnClickListener menuClickListener = fragment.getClickListener();
			replyMenu.setOnClickListener(menuClickListener);
			final View deleteMenu = (ListItemMenu)inflate.deleteMenu;
			deleteMenu.setOnClickListener(menuClickListener);
			final View blockMenu = (ListItemMenu)inflate.blockMenu;
			blockMenu.setOnClickListener(menuClickListener);
			((ListItemMenu)inflate.cancelMenu).setOnClickListener(menuClickListener);
			fragment.setReplyComment(commentV2);
			if (fragment.viewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			// b is true when the comment has no user id. Delete is shown when b holds or the
			// permissions contain "delete", while block depends on the "block" permission alone.
			final boolean b = Intrinsics.areEqual(null, commentV2.getUserId());
			final PodcastDetailViewModel viewModel1 = fragment.viewModel;
			if (viewModel1 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			if (viewModel1.permissions.contains("delete") || b) {
				deleteMenu.setVisibility(View.VISIBLE);
				deleteDivider.setVisibility(View.VISIBLE);
			}
			else {
				deleteMenu.setVisibility(View.GONE);
				deleteDivider.setVisibility(View.GONE);
			}
			final PodcastDetailViewModel viewModel2 = fragment.viewModel;
			if (viewModel2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			if (viewModel2.permissions.contains("block")) {
				blockMenu.setVisibility(View.VISIBLE);
				blockDivider.setVisibility(View.VISIBLE);
			}
			else {
				blockMenu.setVisibility(View.GONE);
				blockDivider.setVisibility(View.GONE);
			}
			// Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT. The popup is kept on the
			// fragment through setCommentWindow and shown at gravity 80, Gravity.BOTTOM, of the
			// fragment's root view.
			final MAMPopupWindow popupWindow = new MAMPopupWindow((LinearLayout)inflate.root, -1, -2);
			popupWindow.setFocusable(true);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setAnimationStyle(R.style.popwin_menu_anim);
			fragment.setCommentWindow(popupWindow);
			final FragmentCommentSubBinding popupWindow2 = fragment.binding;
			if (popupWindow2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mBinding");
				throw null;
			}
			popupWindow.showAtLocation(popupWindow2.root, 80, 0, 0);
			return;
		}
		if (id == R.id.layer_episode) {
			// Looks the episode up by id in the view model's profileCache and loads it for
			// playback in the host activity using its id and id tag.
			final PodcastDetailViewModel viewModel = fragment.viewModel;
			if (viewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}
			final String episodeId = commentV2.getEpisodeId();
			final Episode episode = (Episode)viewModel.profileCache.get(episodeId);
			// Episodes absent from profileCache are ignored on click.
			if (episode != null) {
				final MediaBrowserCompat mediaBrowser = PodcastPlaybackHelper.mediaBrowser;
				final FragmentActivity requireActivity = fragment.requireActivity();
				Objects.requireNonNull(requireActivity);
				final String id2 = episode.getId();
				Objects.requireNonNull(id2);
				PodcastPlaybackHelper.loadEpisodeWithIds(requireActivity, id2, episode.getId_tag(), null, false);
			}
		}
	}

	
	/**
	 * Function-style entry used as an Rx map step. Kinds 21, 23 and 25 return a comment page, 19
	 * and unknown kinds a send result, 14 and 16 the CommonBean from a like or unlike task, 1
	 * playing data and 18 a list.
	 */
	@Override
	public Object call(final Object o) {
        switch (this. kind) {
			default: {
				return (SendCommentResult)((SendReplyLoader)this.payload).invoke(o);
			}
			case 23: {
				return (CommentResultV2)((CommentsRequest)this.payload).invoke(o);
			}
			case 21: {
				return (CommentResultV2)((CommentPageLoader)this.payload).invoke(o);
			}
			case 19: {
				return (SendCommentResult)((SendCommentLoader)this.payload).invoke(o);
			}
			case 16: {
				return (CommonBean)((MultiTypeTask)this.payload).call(o);
			}
			case 14: {
				return (CommonBean)((MultiTypeTask)this.payload).call(o);
			}
			case 25: {
				return (CommentResultV2)((CommentsRequest)this.payload).invoke(o);
			}
			// Marks the playback item's episode as completed through EpisodeRepository and returns
			// null, so later steps get no value.
			case 4: {
				final PlaybackItem playbackItem = (PlaybackItem)this.payload;
				final Integer n = (Integer)o;
				final Episode episode = playbackItem.episode;
				final DbUtils dbUtils = App.dbUtils;
				MediaUtil2.getDbUtils();
				new Gson();
				EpisodeRepository.handleEpisodeCompleted(episode);
				return null;
			}
			case 1: {
				return (PlayingData)((EpisodeQueueLoader)this.payload).invoke(o);
			}
			case 18: {
				return (List)((CommentLiveDataUpdater)this.payload).invoke(o);
			}
		}
	}
}
