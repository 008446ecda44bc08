package com.elrinix.app.podcast.ui.podcasttag;

import android.widget.Toast;

import com.elrinix.app.podcast.model.json.TagsResult;

import unnamed.ActivityContext;
import unnamed.Logger2;
import unnamed.ToastUtils;

/**
 * Applies a tag request result to the owning PodcastTagListActivity.
 */
public final class TagsRequestCallback extends ActivityContext {

    public final PodcastTagListActivity activity;

    public TagsRequestCallback(PodcastTagListActivity activity, PodcastTagListActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        TagsResult result = (TagsResult) o;
        String error = result.getError();
        PodcastTagListActivity act = activity;
        // The list is replaced only when the result carries no error. On an error the old tags
        // stay visible and the error text is shown as a toast; loading is dismissed either way.
        if (null == error) {
            Logger2.debug("request tag success:%s", result);
            act.tags.clear();
            act.tags.addAll(result.getTags());
            act.tagsAdapter.setNewData(act.tags);
        } else {
            ToastUtils.showToast(act, error, Toast.LENGTH_SHORT);
        }
        act.dismissLoading();
    }

    @Override
    public final void onError(String error) {
        PodcastTagListActivity act = activity;
        // Shows the error text as a short toast before hiding the loading indicator.
        ToastUtils.showToast(act, error, Toast.LENGTH_SHORT);
        act.dismissLoading();
    }
}
