/*
 * Shows a grid of categories inside a drawer layout. onMAMCreate first checks that each required
 * child view is present, then builds the binding and registers with EventBus. It may request a
 * Firebase messaging token and acts on a notification action carried by the launch intent. Then it
 * sets up the title bar and the grid, and starts a background load whose results go to a handler
 * built with this activity. Drawer rows open other screens, fetchCategoriesIfNeeded requests
 * categories from the API service unless a cached timestamp exists, and openPlayer sends an
 * episode to the audio or video player.
 */
package com.elrinix.app.podcast.ui.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.comments.CommentsActivity;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.downloads.DownloadsActivity;
import com.elrinix.app.podcast.ui.favorite.FavoriteActivity;
import com.elrinix.app.podcast.ui.history.ListeningAnalysisActivity;
import com.elrinix.app.podcast.ui.history.PlayHistoryActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.player.AudioPlayerActivity;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;
import com.elrinix.app.podcast.widget.TitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CacheManager;
import unnamed.ApiClient;
import unnamed.CategoryActivityBinding;
import unnamed.CategoryAdapter;
import unnamed.CategoryClickHandler;
import unnamed.CategoryDbSync;
import unnamed.CategoryLoadCallback;
import unnamed.CategoryResultHandler;
import unnamed.CommonBaseActivity;
import unnamed.ToastUtils;
import unnamed.EpisodeFetchResolver;
import unnamed.HomePageLoader;
import unnamed.Logger2;
import unnamed.Preferences;
import unnamed.FcmUtils;
import unnamed.ResultCallback;
import unnamed.ScreenRotationEvent;
import unnamed.SwitchCallback;
import unnamed.TaskListener;
import unnamed.TitleBarListener;
import unnamed.ErrorUtils;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import rx.schedulers.Schedulers;

public class CategoryActivity extends CommonBaseActivity {
	public final int[] ivIds = { R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4 };
	/**
	 * Flag given to the result handler for the start-up load; fetchCategoriesIfNeeded passes 1
	 * instead.
	 */
	public static final int DEFAULT_FLAG = 0;
	/**
	 * Screen width shared evenly by the grid columns, in pixels, computed in onMAMCreate.
	 */
	public int columnWidth;
	public CategoryAdapter adapter;
	public CategoryActivityBinding binding;

	/****************     Basic Methods     ********************/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ScreenRotationEvent event) {
		Logger2.log("ScreenRotationEvent");
		// SCREEN_ORIENTATION_USER lets the user's rotation setting decide the orientation again.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
	}
	
	@Override
	public final void onMAMCreate(Bundle savedInstanceState) {
		super.onMAMCreate(savedInstanceState);
		// Inflated with no parent because the root DrawerLayout itself becomes the content view.
		View view = getLayoutInflater().inflate(R.layout.activity_category, null, false);
		DrawerLayout drawerLayout = (DrawerLayout) view;
		// every required child view is looked up in turn; the first missing one is reported below
		int missingId = R.id.iv_drawer_close;
		// missingId is moved forward just before each lookup, so when a lookup returns null it
		// still holds the id of that view.
		if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_drawer_close) != null) {
			missingId = R.id.like_menu;
			if ((ListItemMenu) ViewBindings.findChildViewById(view, R.id.like_menu) != null) {
				missingId = R.id.ll_drawer_container;
				if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_drawer_container) != null) {
					missingId = R.id.lmSuggestTopic;
					ListItemMenu suggestTopicMenu = (ListItemMenu) ViewBindings.findChildViewById(view, R.id.lmSuggestTopic);
					if (suggestTopicMenu != null) {
						missingId = R.id.lmSuggestTopicDivider;
						View suggestTopicDivider = ViewBindings.findChildViewById(view, R.id.lmSuggestTopicDivider);
						if (suggestTopicDivider != null) {
							missingId = R.id.pb_loading;
							ContentLoadingProgressBar loadingBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, R.id.pb_loading);
							if (loadingBar != null) {
								missingId = R.id.playhistory_menu;
								if ((ListItemMenu) ViewBindings.findChildViewById(view, R.id.playhistory_menu) != null) {
									missingId = R.id.rv_cate;
									RecyclerView categoriesRv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_cate);
									if (categoriesRv != null) {
										missingId = R.id.settings_menu;
										if ((ListItemMenu) ViewBindings.findChildViewById(view, R.id.settings_menu) != null) {
											missingId = R.id.title_bar;
											TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.title_bar);
											if (titleBar != null) {
												missingId = R.id.tv_empty_hint;
												TextView emptyHint = (TextView) ViewBindings.findChildViewById(view, R.id.tv_empty_hint);
												if (emptyHint != null) {
													// The root DrawerLayout is passed twice, once as the
													// root and once as the drawer that
													// onNavigationItemSelected closes.
													binding = new CategoryActivityBinding(drawerLayout, drawerLayout, suggestTopicMenu,
															suggestTopicDivider, loadingBar, categoriesRv, titleBar, emptyHint);
													setContentView(drawerLayout);
													// Paired with EventBus.getDefault().unregister(this) in onMAMDestroy.
													EventBus.getDefault().register(this);

													// A token refresh is considered only where messaging
													// is supported and the stored "changed" flag is
													// true. With no App instance, or with the key never
													// written, the flag counts as true.
													if (FcmUtils.isSupported(this) && (App.instance != null
															? Preferences.prefs.getBoolean("fcmtoken_changed_key", true) : true)) {
														Logger2.d("need update gcm token");
														String fcmToken = Preferences.getFcmToken();
														// A new token is requested only when none is stored.
														// The result arrives later, through the success
														// listener, on the callback built here.
														if (TextUtils.isEmpty(fcmToken)) {
															Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
															SwitchCallback tokenCallback = new SwitchCallback(2, fcmToken, this);
															tokenTask.addOnSuccessListener(new TaskListener(tokenCallback, 27));
														}
													}

													Logger2.d("oncreate");
													// open what a notification points to, if any
													Intent intent = getIntent();
													Logger2.d("handleNotification");
													// The action chooses the branch. "newEpisode" loads
													// the episode off the main thread,
													// "new_comment_received" opens the comments. Null or
													// any other value does nothing more here. Both
													// comparisons ignore case.
													String action = intent.getStringExtra("action");
													if (action == null) {
														Logger2.d(" action is null!");
													} else {
														Logger2.d("action is not newEpisode:%s", action);
														if (action.equalsIgnoreCase("newEpisode")) {
															String episodeId = intent.getStringExtra("episode_id");
															String episodeIdTag = intent.getStringExtra("episode_id_tag");
															String podcastId = intent.getStringExtra("podcast_id");
															String podcastIdTag = intent.getStringExtra("podcast_id_tag");
															Logger2.d("in channels activity:%s,%s,%s,%s", episodeId, episodeIdTag, podcastId, podcastIdTag);
															((ContentLoadingProgressBar) binding.pbLoading).show();
															// just("") only triggers the resolver once, on the
															// io scheduler. The loader shown above is hidden in
															// the success path on the main thread, and errors go
															// to a CategoryClickHandler.
															addSubscription(Observable.just("")
																	.map(new EpisodeFetchResolver(this, episodeId, podcastId, podcastIdTag, episodeIdTag))
																	.subscribeOn(Schedulers.io())
																	.observeOn(AndroidSchedulers.mainThread())
																	.subscribe(result -> {
																		((ContentLoadingProgressBar) binding.pbLoading).hide();
																		// action is "newEpisode" here, so openPlayer starts
																		// the podcast page and the player together.
																		openPlayer((Episode) result, action);
																	}, new CategoryClickHandler(this)));
														} else if (action.equalsIgnoreCase("new_comment_received")) {
															String episodeId = intent.getStringExtra("episode_id");
															String episodeIdTag = intent.getStringExtra("episode_id_tag");
															Logger2.d("episode id:%s, episode id tag:%s", episodeId, episodeIdTag);
															CommentsActivity.start(this, episodeId, episodeIdTag);
														}
													}

													((TitleBar) binding.titleBar).setDisplay(5);
													((TitleBar) binding.titleBar).init(R.drawable.btn_pdc_icon, R.mipmap.search_icon, R.string.title_bar_title);
													((TitleBar) binding.titleBar).setTitleColor(ContextCompat.getColor(this, R.color.white));
													((TitleBar) binding.titleBar).setListener(new TitleBarListener(this));

													((ListItemMenu) binding.lmSuggestTopic).setVisibility(View.GONE);
													// The suggest-topic row and its divider are always
													// hidden on this screen.
													this.binding.lmSuggestTopicDivider.setVisibility(View.GONE);

													int colCount = getResources().getInteger(R.integer.category_column_count);
													// Multiplying by 1.0 makes the division floating
													// point, and the cast then truncates: 1080 px over 3
													// columns gives 360, and 1000 over 3 gives 333.
													this.columnWidth = (int) (getResources().getDisplayMetrics().widthPixels * 1.0 / colCount);
													Logger2.d("column count = %d, itemHeight", colCount);

													((RecyclerView) binding.rvCate).setLayoutManager(new GridLayoutManager(this, colCount));
													((RecyclerView) binding.rvCate).setHasFixedSize(true);
													((RecyclerView) binding.rvCate).setAdapter(adapter);

													// The click handler receives this activity; the new
													// adapter then replaces whatever was set on the grid
													// before.
													adapter = new CategoryAdapter(this);
													adapter.setOnItemClickListener(new CategoryClickHandler(this));
													((RecyclerView) binding.rvCate).setAdapter(adapter);
													((ContentLoadingProgressBar) binding.pbLoading).show();
													// The start-up load runs its mapping on the io
													// scheduler and delivers on the main thread. The
													// success and error callbacks share one result
													// handler and differ only in their int argument.
													HomePageLoader pl = new HomePageLoader(0);
													CategoryResultHandler crh = new CategoryResultHandler(this, this, DEFAULT_FLAG);
													addSubscription(Observable.just("")
															.map(new CategoryDbSync(pl))
															.subscribeOn(Schedulers.io())
															.observeOn(AndroidSchedulers.mainThread()).subscribe(new CategoryLoadCallback(crh, 2), new CategoryLoadCallback(crh, 1)));
													// Returning here skips the failure report, which is
													// reached only when a lookup came back null.
													return;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reports the resource name of the first required view that was not found.
		ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}

	@Override
	public final void onMAMDestroy() {
		// Undoes the registration made in onMAMCreate, so EventBus no longer holds this activity
		// after it is destroyed.
		EventBus.getDefault().unregister(this);
		super.onMAMDestroy();
	}

	/**
	 * Receives the tapped drawer row. Each known id opens its screen, unknown ids are only logged,
	 * and the drawer closes in every case.
	 */
	public void onNavigationItemSelected(View button) {
		int id = button.getId();
		if (id == R.id.like_menu) {
			Intent intent = new Intent(this, FavoriteActivity.class);
			startActivity(intent);
		} else if (id == R.id.playhistory_menu) {
			Intent intent = new Intent(this, PlayHistoryActivity.class);
			startActivity(intent);
		} else if (id == R.id.settings_menu) {
			Intent intent = new Intent(this, SettingsActivity.class);
			startActivity(intent);
		} else if (id == R.id.analysis_menu) {
			startActivity(new Intent(this, ListeningAnalysisActivity.class));
		} else if (id == R.id.downloads_menu) {
			startActivity(new Intent(this, DownloadsActivity.class));
		} else if (id == R.id.playlists_menu) {
			startActivity(new Intent(this, PlaylistListActivity.class));
		} else {
			Logger2.d("===on navigation item selected==");
		}
		((DrawerLayout) binding.drawerLayout).closeDrawer(Gravity.START);
	}

	public final void fetchCategoriesIfNeeded() {

		// The cached timestamp acts as a gate: any non-null value, whatever its content, skips the
		// request.
		String timeoutFlag = CacheManager.get(this, "PbAcache").getAsString("company_category_update_time");
		Logger2.d("timeout flag = %s", timeoutFlag);

		if (timeoutFlag != null) {
			return;
		} else {
			((ContentLoadingProgressBar) binding.pbLoading).show();
			HomePageLoader pl = new HomePageLoader(0);
			CategoryResultHandler crh = new CategoryResultHandler(this, this, 1);

			// doOnNext hands each response to the sync step on the io thread before the subscriber
			// sees it on the main thread. The handler here is built with flag 1 rather than
			// DEFAULT_FLAG.
			this.addSubscription(ApiClient.getService().companyCategories()
					.doOnNext(new CategoryDbSync(pl)::onNext)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new CategoryLoadCallback(crh, 0), new CategoryLoadCallback(crh, 1)));
		}
	}

	public final void openPlayer(Episode ep, String from) {
		// The podcast page intent is built every time but started only for "newEpisode".
		Intent podIntent = new Intent(this, PodcastActivity.class);
		podIntent.putExtra("podcast_id", ep.getPodcast_id());
		podIntent.putExtra("podcast_id_tag", ep.getPodcast_id_tag());
		podIntent.putExtra("from", "");
		Intent nIntent;
		// isAudio picks the player. The audio player gets the episode id as a plain extra with
		// empty playlist fields; the video player gets it inside a Bundle.
		if (ToastUtils.isAudio(ep)) {
			Logger2.d("enterPlayer:Audio");
			nIntent = new Intent(this, AudioPlayerActivity.class);
			nIntent.putExtra("episode_id", ep.getId());
			nIntent.putExtra("playlistType", "");
			nIntent.putExtra("playlist_id", "");
		} else {
			Logger2.d("enterPlayer:Video");
			nIntent = new Intent(this, VPlayerActivityV2.class);
			Bundle mBundle = new Bundle();
			mBundle.putSerializable("episode_id", ep.getId());
			nIntent.putExtras(mBundle);
		}
		// For "newEpisode" both intents start as one stack, so going back from the player lands on
		// the podcast page. "showEpisode" starts only the player, and any other value starts
		// nothing.
		if (from.equalsIgnoreCase("newEpisode")) {
			startActivities(new Intent[] { podIntent, nIntent });
		} else if (from.equalsIgnoreCase("showEpisode")) {
			startActivity(nIntent);
		}
	}
}
