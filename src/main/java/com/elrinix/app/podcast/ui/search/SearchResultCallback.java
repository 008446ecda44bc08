package com.elrinix.app.podcast.ui.search;

import android.content.Context;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.json.EpisodeList;

import unnamed.ActivityContext;
import unnamed.Logger2;
import unnamed.ToastUtils;

/**
 * The outcome of one EpisodeSearchActivity search: its episodes are shown; a failure shows a toast
 * and no results.
 */
public final class SearchResultCallback extends ActivityContext {
    private final EpisodeSearchActivity activity;

    public SearchResultCallback(EpisodeSearchActivity activity, Context context) {
        super(context);
        this.activity = activity;
        // A callback is made for each search as it starts.
        activity.searchStatus.finished = false;
    }

    @Override
    public void onSuccess(Object result) {
        EpisodeList list = (EpisodeList) result;
        activity.showResults(list != null ? list.getEpisodes() : null);
    }

    @Override
    public void onError(String message) {
        Logger2.error("episode search error = %s", message);
        activity.showResults(null);
        ToastUtils.showToast(context, context.getString(R.string.loading_failed), 0);
    }
}
