/*
 * Binds each suggestion row from the home search fragment's live input and follow map. Every row
 * gets its title with the typed text highlighted. Podcast rows also show a logo and a follow
 * button whose image reflects followMap; keyword rows hide both. The fragment owns the row data
 * and receives the follow button's child click.
 */
package com.elrinix.app.podcast.ui.home.biz;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Podcast;

import java.util.List;
import java.util.Map;

import unnamed.HighlightUtils;
import unnamed.HomeSearchFragment;
import unnamed.ImageBindings;

/**
 * The search tab's suggestions of the typed text (search_suggestion_item rows): a podcast (logo,
 * title, follow button as a child click) or a keyword (a podcast without an id: its title only).
 */
public final class SearchFragmentInitView12 extends BaseQuickAdapter<Podcast, BaseViewHolder> {
    public final HomeSearchFragment fragment;

    public SearchFragmentInitView12(HomeSearchFragment fragment, List<Podcast> data) {
        super(R.layout.search_suggestion_item, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, Podcast item) {
        boolean isPodcast = item.getItemType() == Podcast.MULTI_ITEM_PODCAST_TYPE;
        // Read again on every bind, so rows rebound after an edit highlight the current input
        // rather than the text that produced the suggestions.
        String query = fragment.binding.searchInput.getText().toString();
        helper.setText(R.id.podcast_title_tv, HighlightUtils.highlight(item.getTitle(), query));
        // setGone(id, true) shows the view and setGone(id, false) hides it. Keyword rows therefore
        // lose the logo and follow button, and recycled rows cannot keep a podcast's views.
        helper.setGone(R.id.podcast_icon_imageview, isPodcast);
        helper.setGone(R.id.iv_follow_btn, isPodcast);
        if (isPodcast) {
            ImageBindings.loadImage((ImageView) helper.getView(R.id.podcast_icon_imageview), item.getLogo());
            Map<String, Integer> followMap = fragment.viewModel.followMap.getValue();
            // Only the value 1 counts as followed. A null map, a missing id or any other value
            // shows the plain follow image. Calling equals on Integer.valueOf(1) avoids unboxing a
            // null lookup.
            boolean followed = followMap != null && Integer.valueOf(1).equals(followMap.get(item.getId()));
            helper.setImageResource(R.id.iv_follow_btn, followed ? R.mipmap.following_btn_bg : R.mipmap.follow_btn_bg);
            helper.addOnClickListener(R.id.iv_follow_btn);
        }
    }
}
