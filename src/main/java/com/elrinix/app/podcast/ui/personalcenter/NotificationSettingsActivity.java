/*
 * Screen of per-podcast switches for new-episode notifications. The constructor creates the
 * podcasts list, the switchStates map and a NotificationSettingsCallback in mode 3, which the
 * adapter uses as its switch listener. onMAMCreate wires the list and the enable-all and
 * disable-all buttons, then runs a callback mapping on the IO thread with its result and error
 * handled on the main thread. Each state is stored in Preferences under
 * "new_episode_notification_switch_" plus the podcast id, default false; loadSwitchStates rebuilds
 * the map from those keys and setAllNotifications writes them all and reloads.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Podcast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.BaseActivity;
import rx.Observable;
import unnamed.NotificationSettingsAdapter;
import unnamed.ActivityNotificationSettingsBinding;
import unnamed.NotificationSettingsCallback;
import unnamed.TitleBarLeftClickListener;
import unnamed.NotificationToggleListener;
import unnamed.Preferences;
import rx.schedulers.Schedulers;

public class NotificationSettingsActivity extends BaseActivity {

  public ActivityNotificationSettingsBinding binding;

  public List podcasts;
  /**
   * Keyed by podcast id; the same map instance is given to the adapter, so the adapter sees its
   * contents after each reload.
   */
  public final HashMap switchStates;
  public NotificationSettingsAdapter adapter;
  public final NotificationSettingsCallback switchListener;

  @Override
  public final void onMAMCreate(Bundle bundle) {
    super.onMAMCreate(bundle);

    binding = ActivityNotificationSettingsBinding.inflate(getLayoutInflater());
    setContentLayout(binding.getRoot());

    getTitleBar().setDisplay(5);
    getTitleBar().init(R.drawable.back_btn_bg, 0, R.string.new_episode_notification);
    getTitleBar().setListener(new TitleBarLeftClickListener(this));

    adapter = new NotificationSettingsAdapter(this, switchListener);
    binding.podcastList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    binding.podcastList.setHasFixedSize(true);
    binding.podcastList.setAdapter(adapter);
    binding.enableAllButton.setOnClickListener(new NotificationToggleListener(this, 0));
    binding.disableAllButton.setOnClickListener(new NotificationToggleListener(this, 1));
    // The empty string only starts the chain; mode 0 runs on the IO scheduler, and modes 1 and 2
    // receive the success and the error on the main thread.
    Observable.just("").map(new NotificationSettingsCallback(this, 0))
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NotificationSettingsCallback(this, 1)::call_2, new NotificationSettingsCallback(this, 2)::call_2);
  }

  public NotificationSettingsActivity() {
    podcasts = new ArrayList();
    switchStates = new HashMap();
    switchListener = new NotificationSettingsCallback(this, 3);
  }

  /**
   * A null list leaves the current states untouched.
   */
  public final void loadSwitchStates(List list) {
    if (list != null) {
      switchStates.clear();

      for (Iterator i = list.iterator(); i.hasNext(); ) {
        Podcast podcast = (Podcast) i.next();
        // E.g. a podcast with id 42 uses the key "new_episode_notification_switch_42".
        String key = (new StringBuilder()).append("new_episode_notification_switch_").append(podcast.getId()).toString();
        boolean flag = Preferences.prefs.getBoolean(key, false);
        switchStates.put(podcast.getId(), flag);
        adapter.switchStates = switchStates;
        adapter.notifyDataSetChanged();
      }

    }
  }

  /**
   * Walks the podcasts field and writes every key first, then reloads, so the adapter shows the
   * new values from Preferences.
   */
  public final void setAllNotifications(boolean flag) {
    for (int i = 0; i < podcasts.size(); i++) {
      String key = (new StringBuilder()).append("new_episode_notification_switch_").append(((Podcast) podcasts.get(i)).getId()).toString();
      Preferences.putBoolean(key, flag);
    }

    loadSwitchStates(podcasts);
  }

}
