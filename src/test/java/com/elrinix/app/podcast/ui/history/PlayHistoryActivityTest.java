package com.elrinix.app.podcast.ui.history;

import static com.elrinix.app.podcast.testing.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.testing.PlayerServiceHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MediaUtil2;

/** Play history (D2): played episodes, newest first, with their played mark. */
@RunWith(RobolectricTestRunner.class)
public class PlayHistoryActivityTest {
    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    @Test
    public void anEpisodePlayedToTheEndShowsItsPlayedMark() throws Exception {
        Episode episode = new Episode();
        episode.setId("1001");
        episode.setPodcast_id("101");
        episode.setTitle("Welcome to Acme Weekly");
        episode.setPublish_time("1717200000");
        episode.setDuration("1800");
        episode.setIs_played(true);
        episode.setPlay_timestamp(System.currentTimeMillis());
        episode.setPlayedCompleted(true);
        MediaUtil2.getDbUtils().save(episode);
        PlayHistoryActivity history = Robolectric.buildActivity(PlayHistoryActivity.class).setup().get();
        idleUntil(() -> history.adapter.getItemCount() == 1, "no history");
        TextView mark = history.binding.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_played_completion);
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertEquals(history.getString(R.string.played), mark.getText().toString());
    }
}
