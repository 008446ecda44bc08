/*
 * Adapter for the search tab's podcast result list. It keeps no row logic of its own and hands
 * every bind to the fragment's convertPodcast, so a change to the row's look belongs in the
 * fragment.
 */
package com.elrinix.app.podcast.ui.home.biz;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Podcast;

import unnamed.HomeSearchFragment;

/**
 * The search tab's podcast results (search_podcast_item rows); the search fragment fills each row
 * (convertPodcast).
 */
public final class SearchFragmentInitView6 extends BaseQuickAdapter<Podcast, BaseViewHolder> {
    public final HomeSearchFragment fragment;

    /**
     * Starts with no rows; the fragment supplies the data later.
     */
    public SearchFragmentInitView6(HomeSearchFragment fragment) {
        super(R.layout.search_podcast_item);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, Podcast item) {
        fragment.convertPodcast(helper, item);
    }
}
