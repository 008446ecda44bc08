/*
 * Shows the tags for one podcast, named by the podcast_id and podcast_id_tag extras, as a vertical
 * list of tag names. loadTags shows a loading indicator and runs PodcastTagsTask on an io thread,
 * with the same TagsRequestCallback passed both to the task and to the two TagsResultAction
 * subscribers. That callback replaces the tags list and hands it to the adapter, or toasts an
 * error, and dismisses loading in every case. A second background chain, started at creation, maps
 * through PodcastTagsLoader and delivers to SharedHelper on the main thread. A pending call, if
 * one is set, is cancelled when the screen is destroyed.
 */
package com.elrinix.app.podcast.ui.podcasttag;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.DbUtils;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.PodcastTag;

import java.util.ArrayList;

import rx.Observable;
import unnamed.PlayerDBHelper;
import unnamed.CommonBaseActivity;
import unnamed.Logger2;
import unnamed.ModeSwitchTask;
import unnamed.PodcastTagItemClickListener;
import unnamed.PodcastTagListBinding;
import unnamed.PodcastTagTitleBarListener;
import unnamed.PodcastTagsLoader;
import unnamed.PodcastTagsTask;
import unnamed.SharedHelper;
import unnamed.TagsResultAction;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class PodcastTagListActivity extends CommonBaseActivity {

    public PodcastTagListBinding binding;

    public static final int DEFAULT_MODE = 0;

    /**
     * Binds only the tag name into tv_tag_name of each row.
     */
    public class PodcastTagsAdapter extends BaseQuickAdapter<PodcastTag, BaseViewHolder> {
        public PodcastTagsAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        public final void convert(BaseViewHolder baseViewHolder, PodcastTag podcastTag) {
            baseViewHolder.setText(R.id.tv_tag_name, podcastTag.getName());
        }
    }

    public String podcastId;
    public String podcastTagId;
    public PodcastTagsAdapter tagsAdapter;
    public Podcast podcast;
    /**
     * TagsRequestCallback clears this list and refills it on each error-free result, then passes
     * it to the adapter.
     */
    public final ArrayList<PodcastTag> tags = new ArrayList<>();

    public PlayerDBHelper pendingCall;
    @Override
    public final void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        podcastId = getIntent().getStringExtra("podcast_id");
        podcastTagId = getIntent().getStringExtra("podcast_id_tag");
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_podcast_tag_list, null, false);
        setContentView(binding.getRoot());
        binding.titleBar.setBackgroundResource(R.drawable.gradient_color_to_down_bg);
        binding.titleBar.setDisplay(5);
        binding.titleBar.init(R.drawable.icon_left_bg, R.mipmap.player_more_menu, R.string.title_bar_title);
        binding.titleBar.setListener(new PodcastTagTitleBarListener(this));

        tagsAdapter = new PodcastTagsAdapter(R.layout.tag_item_layout);
        tagsAdapter.setOnItemClickListener(new PodcastTagItemClickListener(this));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(tagsAdapter);

        DbUtils dbUtils = App.dbUtils;

        // The first load passes refresh as false. The loading indicator it shows is dismissed by
        // TagsRequestCallback on success or error.
        loadTags(false);
        Subscription subscription = Observable.just("")
                .map(new PodcastTagsLoader(this, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SharedHelper(this)::onSuccess, new ModeSwitchTask(2)::accept);
        addSubscription(subscription);
    }

    @Override
    public final void onMAMDestroy() {
        super.onMAMDestroy();
        // A failure while cancelling is logged and swallowed, so destroy always completes.
        try {
            if (null != pendingCall) {
                pendingCall.cancel();
            }
        } catch (Exception e) {
            Logger2.log("error: %s", e);
        }
    }

    /**
     * Every call creates a new callback bound to this activity, and each subscription is
     * registered through addSubscription.
     */
    public final void loadTags(boolean refresh) {
        showLoading();
        TagsRequestCallback callback = new TagsRequestCallback(this, this);
        Subscription subscription = Observable.just("")
                .map(new PodcastTagsTask(podcastId, callback, refresh, podcastTagId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TagsResultAction(callback, 0), new TagsResultAction(callback, 1));
        addSubscription(subscription);
    }
}
