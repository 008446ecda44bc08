/*
 * Shows the podcast channels of one category on a screen with a side drawer, and loads the list
 * again when the last load is older than the poll interval. Creation inflates the layout, checks
 * each required child view in a fixed order, builds the binding and attaches a vertical
 * RecyclerView adapter. It also registers with EventBus, may change the language and queues an
 * idle handler. On resume, a background task gets the category's data and hands it to a callback
 * on the main thread. The adapter's items list and episodeCounts map are shared state that
 * showPodcasts and updatePlayCounts clear, refill and redraw. Destroy removes the idle handler and
 * unregisters from EventBus.
 */
package com.elrinix.app.podcast.ui.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityChannelsBinding;
import unnamed.Preferences;
import unnamed.ChannelsAdapter;
import unnamed.ErrorUtils;
import unnamed.ClickDispatcher;
import unnamed.CommonBaseActivity;
import unnamed.EpisodeCountCallback;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import unnamed.LoadingHelper;
import unnamed.LocaleActionHandler;
import unnamed.LocaleUtils;
import unnamed.Logger2;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.MultiTypeTask;
import unnamed.ParamChecks;
import unnamed.PermissionHelper;
import unnamed.CallbackDispatcher;
import rx.Subscription;
import rx.schedulers.Schedulers;
import unnamed.ScreenRotationEvent;
import unnamed.StartupIdleHandler;
import unnamed.StringFormatter;
import unnamed.TitleBarListener;
import unnamed.UserSessionUtils;

public class ChannelsActivity extends CommonBaseActivity {
    public static final int DEFAULT_MODE;
    public ActivityChannelsBinding binding;
    public ChannelsAdapter adapter;
    public TitleBar titleBar;
    public DrawerLayout drawerLayout;
    public View hiddenView;
    /**
     * Last non-empty list given to showPodcasts. It stays null until one arrives, and while null
     * onMAMResume skips re-reading the counts.
     */
    public List podcasts;
    /**
     * Epoch millis of the last non-empty display. It starts at 0, so the first resume always
     * loads: the current time minus 0 is far above any interval of seconds.
     */
    public long lastRefreshTime;
    /**
     * Read from the "category_id" intent extra in onMAMCreate and passed to the load task. It
     * stays null when the extra is absent.
     */
    public String categoryId = null;
    public final PermissionHelper helper = new PermissionHelper();
    /**
     * Added to the main thread's message queue in onMAMCreate and removed in onMAMDestroy, so it
     * runs only while the activity exists.
     */
    public final StartupIdleHandler idleRefresher = new StartupIdleHandler(this, 0);
    /**
     * One listener shared by the drawer container, the drawer close icon and the like,
     * play-history and settings menus.
     */
    public final ClickDispatcher clickListener = new ClickDispatcher(this, 0);
    /**
     * Dismissed if showing and set to null in onMAMPause, so no dialog outlives a pause.
     */
    public AlertDialog dialog = null;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onInsetsApplied(Insets systemBars) {
        titleBar.setPadding(0, systemBars.top, 0, 0);
        binding.drawerContainer.setPadding(0, systemBars.top, 0, 0);
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open start drawer and consumes the press. Only when the drawer is
        // closed does the default back handling run.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScreenRotationEvent event) {
        Logger2.log("ScreenRotationEvent");
        // USER orientation lets the screen rotate according to the user's system setting.
        // ThreadMode.MAIN delivers the event on the main thread, which this activity call needs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    /**
     * Reads the new-episode count of each podcast from preferences and hands the whole set to the
     * adapter. The key is the prefix plus the podcast id, so id 42 reads
     * "count_new_episode_of_42". A missing key yields -1.
     */
    public final void updatePlayCounts(List podcasts) {
        // The counts are built in a separate map first, so the adapter's map is only emptied once
        // all values are ready.
        HashMap m = new HashMap<>();
        for (int i = 0; i < podcasts.size(); i++) {
            int count = Preferences.prefs.getInt(StringFormatter.concat("count_new_episode_of_", ((Podcast) podcasts.get(i)).getId()), -1);
            m.put(((Podcast) podcasts.get(i)).getId(), count);
            Logger2.logFormat("count = %d", count);
        }
        ChannelsAdapter channelsAdapter = this.adapter;
        HashMap counts = channelsAdapter.episodeCounts;
        // Clearing before putAll drops counts of podcasts that are no longer in the list.
        // notifyDataSetChanged then redraws every row.
        counts.clear();
        counts.putAll(m);
        channelsAdapter.notifyDataSetChanged();
    }

    public final void showPodcasts(List podcasts) {
        // On a null or empty list, only the list is hidden and the empty hint shown, with the user
        // name formatted into it. The podcasts field, the adapter items and lastRefreshTime are
        // left as they were, so the next resume past the interval loads again.
        if (podcasts == null || podcasts.size() <= 0) {
            Logger2.logFormat("refresh ui: list.size <= 0");
            binding.channelsList.setVisibility(View.GONE);
            binding.emptyHint.setVisibility(View.VISIBLE);
            binding.emptyHint.setText(String.format(getString(R.string.no_podcasts_available), Preferences.getUserName()));
        } else {
            Logger2.logFormat("refresh ui: list.size > 0");
            binding.channelsList.setVisibility(View.VISIBLE);
            binding.emptyHint.setVisibility(View.GONE);
            // Stored so that onMAMResume can refresh the counts of the shown podcasts without a
            // reload.
            this.podcasts = podcasts;
            ChannelsAdapter channelsAdapter = this.adapter;
            ArrayList items = channelsAdapter.items;
            if (podcasts.size() > 0) {
                items.clear();
                items.addAll(podcasts);
                channelsAdapter.notifyDataSetChanged();
            }
            // Update counts
            updatePlayCounts(podcasts);
            // The timestamp moves only after a non-empty list was shown. That is what holds back
            // reloads in onMAMResume until the poll interval has passed again.
            if (this.podcasts != null && this.podcasts.size() > 0) {
                lastRefreshTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void onMAMNewIntent(Intent intent) {
        super.onMAMNewIntent(intent);
        // From here on, getIntent() returns this new intent instead of the one that started the
        // activity.
        this.setIntent(intent);
        Logger2.logFormat("onNewIntent");
    }

    @Override
    public final void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        // Inflated without a parent. The root is the DrawerLayout and is cast to it on the next
        // line.
        View root = getLayoutInflater().inflate(R.layout.activity_channels, null, false);
        DrawerLayout rootLayout = (DrawerLayout) root;
        // Id of the first view that is missing from the layout
        int missingId = R.id.iv_drawer_close;
        ImageView drawerCloseIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_drawer_close);
        if (drawerCloseIcon != null) {
            missingId = R.id.like_menu;
            ListItemMenu likeMenu = (ListItemMenu) ViewBindings.findChildViewById(root, R.id.like_menu);
            if (likeMenu != null) {
                missingId = R.id.line1;
                View line1 = ViewBindings.findChildViewById(root, R.id.line1);
                if (line1 != null) {
                    missingId = R.id.line2;
                    View line2 = ViewBindings.findChildViewById(root, R.id.line2);
                    if (line2 != null) {
                        missingId = R.id.line3;
                        View line3 = ViewBindings.findChildViewById(root, R.id.line3);
                        if (line3 != null) {
                            missingId = R.id.line4;
                            View line4 = ViewBindings.findChildViewById(root, R.id.line4);
                            if (line4 != null) {
                                missingId = R.id.ll_drawer_container;
                                ConstraintLayout drawerContainer = (ConstraintLayout) ViewBindings.findChildViewById(root,
                                        R.id.ll_drawer_container);
                                if (drawerContainer != null) {
                                    missingId = R.id.lmSuggestTopic;
                                    ListItemMenu suggestTopicMenu = (ListItemMenu) ViewBindings.findChildViewById(root,
                                            R.id.lmSuggestTopic);
                                    if (suggestTopicMenu != null) {
                                        missingId = R.id.lmSuggestTopicDivider;
                                        View suggestTopicDivider = ViewBindings.findChildViewById(root,
                                                R.id.lmSuggestTopicDivider);
                                        if (suggestTopicDivider != null) {
                                            missingId = R.id.pb_loading;
                                            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(root,
                                                    R.id.pb_loading);
                                            if (loadingBar != null) {
                                                missingId = R.id.playhistory_menu;
                                                ListItemMenu playHistoryMenu = (ListItemMenu) ViewBindings
                                                        .findChildViewById(root, R.id.playhistory_menu);
                                                if (playHistoryMenu != null) {
                                                    missingId = R.id.rv_channels_list;
                                                    RecyclerView channelsList = (RecyclerView) ViewBindings
                                                            .findChildViewById(root, R.id.rv_channels_list);
                                                    if (channelsList != null) {
                                                        missingId = R.id.settings_menu;
                                                        ListItemMenu settingsMenu = (ListItemMenu) ViewBindings
                                                                .findChildViewById(root, R.id.settings_menu);
                                                        if (settingsMenu != null) {
                                                            missingId = R.id.title_bar;
                                                            TitleBar titleBarView = (TitleBar) ViewBindings
                                                                    .findChildViewById(root, R.id.title_bar);
                                                            if (titleBarView != null) {
                                                                missingId = R.id.tv_empty_hint;
                                                                TextView emptyHint = (TextView) ViewBindings
                                                                        .findChildViewById(root, R.id.tv_empty_hint);
                                                                if (emptyHint != null) {
                                                                    // The root DrawerLayout is passed twice, as the
                                                                    // binding's root and as its drawerLayout field,
                                                                    // which is read back just below.
                                                                    binding = new ActivityChannelsBinding(rootLayout,
                                                                            rootLayout, drawerCloseIcon, likeMenu, line1,
                                                                            line2, line3, line4, drawerContainer,
                                                                            suggestTopicMenu, suggestTopicDivider,
                                                                            loadingBar, playHistoryMenu, channelsList,
                                                                            settingsMenu, titleBarView, emptyHint);

                                                                    setContentView(rootLayout);
                                                                    // May be null when the launcher passed no category.
                                                                    categoryId = getIntent().getStringExtra("category_id");
                                                                    Logger2.logFormat("category id = %s", categoryId);
                                                                    drawerLayout = binding.drawerLayout;
                                                                    titleBar = binding.titleBar;
                                                                    titleBar.setDisplay(5);
                                                                    titleBar.init(R.drawable.back_btn_bg, R.mipmap.search_icon, R.string.title_bar_title);
                                                                    titleBar.setTitleColor(ContextCompat.getColor(this, R.color.white));
                                                                    titleBar.setListener(new TitleBarListener(this));
                                                                    // The suggest-topic menu and its divider start
                                                                    // hidden. hiddenView keeps a reference to the
                                                                    // divider.
                                                                    View suggestLayout = binding.suggestTopicMenu;
                                                                    hiddenView = binding.suggestTopicDivider;
                                                                    suggestLayout.setVisibility(View.GONE);
                                                                    hiddenView.setVisibility(View.GONE);

                                                                    binding.drawerContainer.setOnClickListener(clickListener);
                                                                    binding.drawerCloseIcon.setOnClickListener(clickListener);
                                                                    binding.likeMenu.setOnClickListener(clickListener);
                                                                    binding.playHistoryMenu.setOnClickListener(clickListener);

                                                                    binding.settingsMenu.setOnClickListener(clickListener);
                                                                    // The adapter's items and episodeCounts are set here
                                                                    // and must be non-null, because showPodcasts and
                                                                    // updatePlayCounts clear and refill them in place.
                                                                    ChannelsAdapter channelsAdapter = new ChannelsAdapter();
                                                                    channelsAdapter.items = new ArrayList<>();
                                                                    channelsAdapter.episodeCounts = new HashMap<>();
                                                                    channelsAdapter.activity = this;
                                                                    channelsAdapter.inflater = LayoutInflater.from(this);
                                                                    adapter = channelsAdapter;
                                                                    binding.channelsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                                                                    binding.channelsList.setAdapter(adapter);

                                                                    // Registration is needed for onEventMainThread to
                                                                    // receive ScreenRotationEvent, and it is paired with
                                                                    // the unregister call in onMAMDestroy.
                                                                    EventBus.getDefault().register(this);

                                                                    // The language is changed only when the launcher
                                                                    // asked for it. The subscription goes into
                                                                    // subscriptions so it ends with the activity.
                                                                    if (getIntent().getBooleanExtra("isNeedChangeLan", false)) {
                                                                        Locale locale = LocaleUtils.getLocale(this);
                                                                        Subscription subscription = UserSessionUtils.changeLanguage(locale, new LocaleActionHandler(this, this, locale, 0));
                                                                        addSubscription(subscription);
                                                                    }
                                                                    // Asked once per creation, after the UI and adapter
                                                                    // are set up.
                                                                    helper.requestBluetoothAndNotificationPermissions(this);

                                                                    // The idle handler runs when the main message queue
                                                                    // has no pending work, so it does not compete with
                                                                    // the first layout pass.
                                                                    Looper.myQueue().addIdleHandler(idleRefresher);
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
                    }
                }
            }
        }
        // Reached only when a required view is absent. getResourceName turns missingId into a
        // readable resource name for the message.
        ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onMAMDestroy() {
        // Undoes the idle-handler and EventBus setup from onMAMCreate before the base class tears
        // down.
        Looper.myQueue().removeIdleHandler(idleRefresher);
        EventBus.getDefault().unregister(this);
        super.onMAMDestroy();
    }

    @Override
    public final void onMAMResume() {
        super.onMAMResume();
        long now = System.currentTimeMillis();
        // Converts the poll interval from seconds to millis. With 300 seconds it is 300000 ms: a
        // resume 200 s after the last display skips the load, while one 400 s after reloads. A
        // failed load leaves lastRefreshTime unchanged, so every later resume tries again.
        long interval = PbConf.pollIntervalSeconds * 1000L;
        if (now - lastRefreshTime > interval) {
            // The loading bar is shown only when a load actually starts.
            binding.loadingBar.setVisibility(View.VISIBLE);
            String id = this.categoryId;
            EpisodeCountCallback callback = new EpisodeCountCallback(this, this, 0);
            // just("") emits a single item that the task, built with the category id, maps on an
            // IO thread. The result and any error are observed on the main thread and routed to
            // the same callback by two dispatchers, one for onNext and one for onError. The
            // subscription is kept so that it ends with the activity.
            Subscription subscription = Observable.just("").map(new MultiTypeTask(id, 9))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackDispatcher(callback, 0), new CallbackDispatcher(callback, 1));
            addSubscription(subscription);
        }

        // Counts are re-read on every resume, even without a reload, because the preference values
        // may have changed while the screen was away.
        if (podcasts != null) {
            updatePlayCounts(podcasts);
        }
        LoadingHelper.setState(0, this);
    }

    @Override
    public final void onMAMPause() {
        super.onMAMPause();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
