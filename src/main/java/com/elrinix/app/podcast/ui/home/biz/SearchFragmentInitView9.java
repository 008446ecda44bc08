/*
 * Binds each episode result row from the item and the fragment's live search input. The title is
 * highlighted against the current text, the publish time and duration fall back to blank, and the
 * logo is loaded. The download button is registered as a child click for the listener attached
 * elsewhere.
 */
package com.elrinix.app.podcast.ui.home.biz;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;

import unnamed.HighlightUtils;
import unnamed.HomeSearchFragment;
import unnamed.ImageBindings;
import unnamed.ToastUtils;

/**
 * The search tab's episode results (search_episode_item rows): logo, title with the query in bold,
 * publish date and duration, and a download button (a child click).
 */
public final class SearchFragmentInitView9 extends BaseQuickAdapter<Episode, BaseViewHolder> {
    public final HomeSearchFragment fragment;

    public SearchFragmentInitView9(HomeSearchFragment fragment) {
        super(R.layout.search_episode_item);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, Episode item) {
        String query = fragment.binding.searchInput.getText().toString();
        helper.setText(R.id.tv_episode_title, HighlightUtils.highlight(item.getTitle(), query));
        // publish_time arrives as a string and is parsed as a long before formatting. A null or
        // empty value leaves the field blank instead of being parsed.
        helper.setText(R.id.tv_publish_time, !TextUtils.isEmpty(item.getPublish_time()) ? ToastUtils.formatDate(Long.parseLong(item.getPublish_time())) : "");
        helper.setText(R.id.tv_duration, item.getDuration() != null ? item.getDuration() : "");
        ImageBindings.loadImage((ImageView) helper.getView(R.id.iv_episode_logo), item.getLogo());
        // Only registers the child click. The adapter's child-click listener, set outside this
        // class, decides what the tap does.
        helper.addOnClickListener(R.id.iv_download_btn);
    }
}
