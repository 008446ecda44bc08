/*
 * Drives a home-screen player widget from public static fields (progressEvent, playerState) that
 * this file reads but only ever clears. onReceive first reads the logo size from dimensions. On a
 * progress or state action it redraws every instance of this provider through updateAppWidgets; on
 * the enter-player action it opens an episode screen or the main screen. updateAppWidgets builds a
 * new RemoteViews for each widget id, wires click broadcasts, and fills in progress, titles, the
 * seek step, the logo and the play/pause icon. onEnabled and onDisabled record in Preferences
 * whether any instance exists, and onDisabled also drops the static state.
 */
package com.elrinix.app.podcast.player;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.ui.home.DispatchActivity;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import com.bumptech.glide.RequestBuilder;
import unnamed.Logger2;
import unnamed.PlayerStateEvent;
import unnamed.Preferences;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.RequestManager;

public class PlayerWidgetProvider extends AppWidgetProvider {
    /**
     * When null, updateAppWidgets leaves the progress bar at its layout default; position and
     * duration are cast to int before they reach the bar.
     */
    public static PlayerProgressEvent progressEvent;
    /**
     * When null, or when its episode is null, the enter-player tap opens MainActivity instead of
     * an episode, and the widget shows no title or logo.
     */
    public static PlayerStateEvent playerState;
    /**
     * Filled in onReceive before super.onReceive runs, so onUpdate, which that call dispatches,
     * already sees the current size; both stay 0 until the first broadcast arrives.
     */
    public static int logoWidth;
    public static int logoHeight;
    /**
     * Replaced on every loop pass in updateAppWidgets, so after a redraw it holds the views built
     * for the last widget id.
     */
    public static RemoteViews remoteViews;

    @Override
    public final void onDisabled(Context context) {
        Logger2.d("==onDisabled==");
        super.onDisabled(context);
        progressEvent = null;
        playerState = null;
        remoteViews = null;
        // Called when the last instance of the widget is removed, so the flag goes false only once
        // none are left.
        Preferences.putBoolean("has_widget_on_launcher", false);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        Logger2.d("==onDeleted==");
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        Logger2.e("==onAppWidgetOptionsChanged==");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public final void onEnabled(Context context) {
        Logger2.d("==onEnabled==");
        super.onEnabled(context);
        // Called when the first instance is placed; later instances do not call this again.
        Preferences.putBoolean("has_widget_on_launcher", true);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Logger2.d("==onUpdate== N = " + appWidgetIds.length);
        updateAppWidgets(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast without an action skips the custom handling but still reaches
        // super.onReceive below.
        if(action != null){
            Resources resources = context.getResources();
            logoWidth = resources.getDimensionPixelSize(R.dimen.widget_player_logo_w);
            logoHeight = resources.getDimensionPixelSize(R.dimen.widget_player_logo_h);
            // Both actions redraw all instances found for this provider, not only ids carried in
            // the intent; if none are placed the id array is empty and the loop does nothing.
            if (action.equals("com.elrinix.app.generic.widget.player.progress") || action.equals("com.elrinix.app.generic.widget.player.state")) {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                ComponentName componentName = new ComponentName(context, PlayerWidgetProvider.class);
                updateAppWidgets(context, appWidgetManager, appWidgetManager.getAppWidgetIds(componentName));
            } else if (action.equals("com.elrinix.app.generic.widget.player.enterplayer")) {
                // Without an access token the tap does nothing, and it returns before
                // super.onReceive, which has nothing to dispatch for this custom action.
                if(TextUtils.isEmpty(Preferences.getAccessToken())) {
                    return;
                }
                if(playerState != null && playerState.episode != null) {
                    Logger2.d("enter player activity from widget player");
                    Intent intentActivity = new Intent(context.getApplicationContext(), DispatchActivity.class);
                    intentActivity.putExtra("action", "showEpisode");
                    intentActivity.putExtra("episode_id", playerState.episode.getId());
                    intentActivity.putExtra("episode_id_tag", playerState.episode.getId_tag());
                    // NEW_TASK is required because the activity is started from a receiver context
                    // rather than from an activity.
                    intentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentActivity);
                } else {
                    Logger2.d("enter home activity from widget player");
                    Intent intentActivity = new Intent(context.getApplicationContext(), MainActivity.class);
                    intentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentActivity);
                }
            }
        }
        // The base class turns the standard widget broadcasts into onUpdate, onEnabled, onDisabled
        // and onDeleted calls.
        super.onReceive(context, intent);
    }

    public static void updateAppWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // A new RemoteViews for each id keeps click handlers and texts from earlier updates
            // from piling up in the action list.
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.player_widget);

            // An explicit component sends the root tap back into this provider's onReceive as the
            // enter-player action.
            Intent enterPlayerActivity = new Intent(context, PlayerWidgetProvider.class);
            enterPlayerActivity.setAction("com.elrinix.app.generic.widget.player.enterplayer");
            enterPlayerActivity.setPackage(context.getPackageName());
            // All four PendingIntents use request code 0; they stay distinct because their actions
            // differ, and nothing fills them in, so they can be immutable.
            PendingIntent enterPendingIntent = PendingIntent.getBroadcast(context, 0, enterPlayerActivity,
                    PendingIntent.FLAG_IMMUTABLE);

            // setPackage limits delivery of the seek and play/pause broadcasts to receivers in
            // this app.
            Intent seekBack = new Intent("com.elrinix.app.generic.audioplayer.seekback");
            seekBack.setPackage(context.getPackageName());
            PendingIntent seekBackIntent = PendingIntent.getBroadcast(context, 0, seekBack,
                    PendingIntent.FLAG_IMMUTABLE);

            Intent seekForward = new Intent("com.elrinix.app.generic.audioplayer.seekforward");
            seekForward.setPackage(context.getPackageName());
            PendingIntent seekForwardIntent = PendingIntent.getBroadcast(context, 0, seekForward,
                    PendingIntent.FLAG_IMMUTABLE);

            Intent pausePlayIntent = new Intent("com.elrinix.app.generic.audioplayer.widget.play_pause");
            pausePlayIntent.setPackage(context.getPackageName());
            PendingIntent pausePlayPendingIntent = PendingIntent.getBroadcast(context, 0, pausePlayIntent,
                    PendingIntent.FLAG_IMMUTABLE);

            remoteViews.setOnClickPendingIntent(R.id.player_widget_root, enterPendingIntent);

            remoteViews.setOnClickPendingIntent(R.id.btn_seek_prev, seekBackIntent);
            remoteViews.setOnClickPendingIntent(R.id.btn_play_pause, pausePlayPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.btn_seek_forward, seekForwardIntent);

            if (progressEvent != null) {
                Logger2.e("progressEvent.getProgress() = " + progressEvent.position);
                remoteViews.setInt(R.id.widget_pb_bar, "setProgress", (int) progressEvent.position);
                remoteViews.setInt(R.id.widget_pb_bar, "setMax", (int) progressEvent.duration);
            }
            if (playerState != null) {
                Logger2.e("==updateRemoteViews==00");
                if (playerState.episode != null) {
                    // States 0 and 7 skip the network load because the branch below sets the
                    // default logo for them.
                    if (playerState.state != 0 && playerState.state != 7) {
                        // The target is given the whole id array, so when the bitmap arrives later
                        // it is pushed to every instance, scaled to logoWidth by logoHeight.
                        AppWidgetTarget remoteViewsTarget = new AppWidgetTarget(context, logoWidth, logoHeight, R.id.iv_player_widget_logo, remoteViews, appWidgetIds);
                        RequestManager requestManager = Glide.with(context.getApplicationContext());
                        RequestBuilder requestBuilder = requestManager.asBitmap()
                                .load(playerState.episode.getLogo())
                                .override(logoWidth, logoHeight);
                        requestBuilder.into(remoteViewsTarget);
                    }
                    remoteViews.setTextViewText(R.id.tv_player_widget_title, playerState.episode.getTitle());
                    // Integer division turns the stored step into whole seconds: 15000 ms shows
                    // "15" and 1500 ms shows "1".
                    int seekTime = Preferences.getSeekStepMs() / 1000;
                    remoteViews.setTextViewText(R.id.tv_seek1_step, String.valueOf(seekTime));
                    remoteViews.setTextViewText(R.id.tv_seek2_step, String.valueOf(seekTime));

                    // A missing podcast sets an empty text rather than leaving the layout's
                    // placeholder.
                    if (playerState.podcast != null) {
                        remoteViews.setTextViewText(R.id.tv_player_widget_pdc_title, playerState.podcast.getTitle());
                    } else {
                        remoteViews.setTextViewText(R.id.tv_player_widget_pdc_title, "");
                    }
                }
                // state 3 shows the pause button, 2 the play button; 0 and 7 also clear the widget
                int playerStatus = playerState.state;
                // Any state not listed keeps the layout's default icon, because remoteViews was
                // rebuilt from scratch above.
                if (playerStatus == 3) {
                    remoteViews.setImageViewResource(R.id.btn_play_pause, R.mipmap.widget_player_pause);
                } else if (playerStatus == 2) {
                    remoteViews.setImageViewResource(R.id.btn_play_pause, R.mipmap.widget_player_play);
                } else if (playerStatus == 0 || playerStatus == 7) {
                    remoteViews.setImageViewResource(R.id.btn_play_pause, R.mipmap.widget_player_play);
                    remoteViews.setTextViewText(R.id.tv_player_widget_title, "");
                    remoteViews.setTextViewText(R.id.tv_player_widget_pdc_title, "");
                    remoteViews.setInt(R.id.widget_pb_bar, "setProgress", 0);
                    remoteViews.setImageViewResource(R.id.iv_player_widget_logo, R.mipmap.default_widget_logo);
                }
            }
            // Each widget id is pushed on its own pass, with the views built for it.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
