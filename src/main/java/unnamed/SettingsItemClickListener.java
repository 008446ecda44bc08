/*
 * Handles list clicks for two screens, chosen by type. Type 0 treats the target as
 * ChooseSettingsItemActivity: it saves the clicked position for the setting that activity edits,
 * announces the change on the EventBus and rebuilds the list. Any other type treats the target as
 * SleepAlarmActivity and starts a sleep timer. The timer path marks the clicked row and sets the
 * shared timer fields on AudioPlayerService. It then forwards the minutes to the player as a
 * custom action on the current MediaController, when one exists.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;
import android.widget.AdapterView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.ui.personalcenter.ChooseSettingsItemActivity;
import com.elrinix.app.podcast.ui.player.SleepAlarmActivity;

import java.util.ArrayList;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

public final class SettingsItemClickListener implements AdapterView.OnItemClickListener {
   public final BaseActivity target;
   public final int type;

   public SettingsItemClickListener(BaseActivity target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      int type = this.type;
      BaseActivity target = this.target;

      switch (type) {
         case 0: {
            // The cast throws if type 0 is paired with a different activity.
            ChooseSettingsItemActivity activity = (ChooseSettingsItemActivity) target;
            activity.checkedIndex = position;
            // activity.type selects the setting. Other values store nothing, but checkedIndex and
            // the rebuilt list still reflect the click.
            switch (activity.type) {
               case 0:
                  Preferences.putInt("skb_value", activity.seekbyValues[position]);
                  Logger2.info("saveSeekbyStep = " + activity.seekbyValues[position]);
                  EventBus.getDefault().post(new SettingsChangedEvent());
                  // The stored value is divided by 1000 for the step event, e.g. 30000 gives a
                  // step of 30.
                  int stepSeconds = activity.seekbyValues[position] / 1000;
                  SeekbarStepEvent stepEvent = new SeekbarStepEvent();
                  stepEvent.step = stepSeconds;
                  EventBus.getDefault().post(stepEvent);
                  break;
               case 1:
                  Preferences.putInt("autoplay_next_settings", position);
                  Logger2.info("autoplay_next_settings = " + position);
                  EventBus.getDefault().post(new SettingsChangedEvent());
                  break;
               case 2:
                  SharedPreferences preferences = Preferences.prefs;
                  // The storage location is written directly to a named SharedPreferences file;
                  // commit blocks until the write completes.
                  SharedPreferences.Editor editor = App.context.getSharedPreferences("com_elrinix_app_singlepodcast", 0).edit();
                  editor.putInt("storage_location", position);
                  editor.commit();
                  Logger2.info("saveStorageLocation = " + position);
                  EventBus.getDefault().post(new SettingsChangedEvent());
                  break;
               case 3:
                  // This type stores nothing here and only announces a change.
                  EventBus.getDefault().post(new SettingsChangedEvent());
                  break;
            }

            activity.populateItems();
            return;
         }
         default: {
            SleepAlarmActivity activity = (SleepAlarmActivity) target;
            int initialCheckedValue = SleepAlarmActivity.initialCheckedValue;
            ArrayList timerItems = activity.timerItems;
            // The clicked row's value is unboxed to int, so a missing value throws
            // NullPointerException.
            int minutes = (Integer) ((Map) timerItems.get(position)).get("value");

            // Exactly one row, the clicked one, gets the checked mark; every other row is reset to
            // transparent.
            for (int index = 0; index < timerItems.size(); index++) {
               if (position == index) {
                  ((Map) timerItems.get(index)).put("checked", R.mipmap.iv_sleep_checked);
               } else {
                  ((Map) timerItems.get(index)).put("checked", R.color.transparent);
               }
            }

            activity.adapter.notifyDataSetChanged();
            // The timer end is computed as now plus minutes times 60000 ms, e.g. 15 minutes gives
            // now + 900000.
            AudioPlayerService.sleepTimerStart = System.currentTimeMillis() + 60000 * minutes;
            AudioPlayerService.sleepTimerElapsed = minutes;
            activity.refreshRemainingTime();
            Bundle bundle = new Bundle();
            bundle.putInt("value", minutes);

            // Without a controller or transport controls the player is not notified, although the
            // local timer fields are already set.
            MediaControllerCompat controller = (MediaControllerCompat) PodcastPlaybackHelper.controllerLiveData.getValue();
            if (controller != null) {
               MediaControllerCompat.TransportControls transportControls = controller.getTransportControls();
               if (transportControls != null) {
                  transportControls.sendCustomAction("com.elrinix.app.generic.audioplayer.sleep_player_timer", bundle);
               }
            }
            return;
         }
      }
   }
}
