/*
 * Draggable list adapter for batch playlist operations. Each row shows an episode's title, logo,
 * publish date, duration and download indicator, plus a checkbox. The checkbox state comes from a
 * parallel list of PlaylistEpisode entries. Each bind sorts that list with MultiComparator(2) and
 * reads it at the row's adapter position, so the episode data is expected in the same sorted order
 * and with at least as many selection entries as rows.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlaylistEpisode;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ToastUtils;
import unnamed.MultiComparator;
import unnamed.TaskUtils;

public class BatchOpPlaylistAdapter extends BaseItemDraggableAdapter<Episode, BaseViewHolder> {

    /**
     * PlaylistEpisode entries matched to rows by index after sorting; they supply the checkbox
     * state and order_index.
     */
    public final ArrayList selectedEpisodes = new ArrayList();

    /**
     * Binds rows to batch_op_playlist_item_layout and starts with no data until setEpisodes is
     * called.
     */
    public BatchOpPlaylistAdapter() {
        super(R.layout.batch_op_playlist_item_layout, null);
    }

    /**
     * A null selection keeps the previous entries; otherwise they are replaced before the new
     * episode data is applied.
     */
    public final void setEpisodes(ArrayList episodes, ArrayList selectedEpisodes) {
        if(selectedEpisodes != null) {
            this.selectedEpisodes.clear();
            this.selectedEpisodes.addAll(selectedEpisodes);
        }

        super.setNewData(episodes);
    }

    @Override
    public final void convert(final BaseViewHolder helper, Episode item) {
        // Sorting happens on every bind, so the position lookup below always reads the
        // comparator's order.
        MultiComparator comparator = new MultiComparator(2);
        Collections.sort(selectedEpisodes, comparator);

        PlaylistEpisode pe = (PlaylistEpisode)selectedEpisodes.get(helper.getAdapterPosition());
        CheckBox checkBox = helper.getView(R.id.cb);
        checkBox.setChecked(pe.isChecked());
        checkBox.setEnabled(true);

        helper.setText(R.id.tv_episode_title, item.getTitle());
        ImageView logoView = helper.getView(R.id.iv_episode_logo);
        TaskUtils.loadImage(App.context, item.getLogo(), logoView, 0, 0);

        TextView timeView = helper.getView(R.id.tv_duration);
        // Publish time and duration are stored as text and parsed here, so text that is not a
        // number throws NumberFormatException during binding.
        helper.setText(R.id.tv_pub_time, ToastUtils.formatDate(Long.parseLong(item.getPublish_time())));
        timeView.setText(ToastUtils.formatDuration(Long.parseLong(item.getDuration())));

        ImageView downloadedView = helper.getView(R.id.ivDlInd);
        // State NULL shows the duration with no indicator, SUCCESS shows the duration with the
        // indicator visible, and any other state hides the indicator and replaces the duration
        // with "Downloading".
        if(item.getState() == HttpHandler.State.NULL) {
            timeView.setText(ToastUtils.formatDuration(Integer.valueOf(item.getDuration()).intValue()));
            downloadedView.setVisibility(View.GONE);
        } else if(item.getState() == HttpHandler.State.SUCCESS) {
            timeView.setText(ToastUtils.formatDuration(Long.valueOf(item.getDuration()).longValue()));
            downloadedView.setVisibility(View.VISIBLE);
        } else {
            downloadedView.setVisibility(View.GONE);
            timeView.setText("Downloading");
        }

        // Clicks on the select area are routed to the adapter's child-click listener rather than
        // handled here.
        helper.addOnClickListener(R.id.ll_select_area_container);

        // A negative order index marks the row with the topped background; zero or positive uses
        // the normal press background.
        if(pe.getOrder_index() < 0)
            helper.setBackgroundRes(R.id.ll_container, R.drawable.topped_following_item_bg);
        else
            helper.setBackgroundRes(R.id.ll_container, R.drawable.item_press_bg);
    }
}
