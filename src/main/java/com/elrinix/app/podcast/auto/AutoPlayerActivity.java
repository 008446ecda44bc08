/*
 * Activity used for voice playback. On creation and on each new intent, it reads a
 * media-play-from-search query and sends it to the shared media controller, or waits for that
 * controller to appear if it is not ready yet.
 */
package com.elrinix.app.podcast.auto;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;

import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;

import com.elrinix.app.generic.R;

import unnamed.LiveDataObserver;
import unnamed.Logger2;
import unnamed.PodcastPlaybackHelper;

public class AutoPlayerActivity extends MAMAppCompatActivity {

    public static final int defaultMode = 0;
    /**
     * Holds the query of the most recently handled intent, or empty or null when that intent had
     * none.
     */
    public String voiceSearchQuery = "";

    /**
     * Plays only when a search intent carried a non-empty query. Other actions clear
     * voiceSearchQuery, so a query from an earlier intent is not played again.
     */
    public final void playFromIntent(Intent intent) {
        this.voiceSearchQuery = "";
        if (intent.getAction() != null && intent.getAction().equals(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH)) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Can be null when the extras lack a query; TextUtils.isEmpty below treats null
                // like empty, so nothing plays.
                this.voiceSearchQuery = extras.getString(SearchManager.QUERY);
                intent.getStringExtra(MediaStore.EXTRA_MEDIA_FOCUS);
            } else {
                Logger2.debug("extras is null");
            }
        }
        Logger2.forTag("AUTO-ACTIVITY").info("Starting from voice search query = %s", this.voiceSearchQuery);
        if (!TextUtils.isEmpty(this.voiceSearchQuery)) {
            // A controller that is already published is used at once; otherwise an observer tied
            // to this activity's lifecycle is registered to wait for one.
            if (PodcastPlaybackHelper.controllerLiveData.getValue() != null) {
                ((MediaControllerCompat) PodcastPlaybackHelper.controllerLiveData.getValue()).getTransportControls().playFromSearch(this.voiceSearchQuery, null);
            } else {
                PodcastPlaybackHelper.controllerLiveData.observe(this, new LiveDataObserver(this, 1));
            }
        }
    }

    @Override
    public final void onMAMCreate(Bundle bundle) {
        super.onMAMCreate(bundle);
        setContentView(R.layout.activity_autoplayer);
        Logger2.forTag("AUTO-ACTIVITY").info("auto player activity: onCreate");
        playFromIntent(getIntent());
    }

    @Override
    public final void onMAMNewIntent(Intent intent) {
        super.onMAMNewIntent(intent);
        // Updates the stored intent, so later getIntent calls return this one rather than the
        // launching intent.
        setIntent(intent);
        Logger2.forTag("AUTO-ACTIVITY").info("auto player activity: onNewIntent");
        playFromIntent(intent);
    }
}
