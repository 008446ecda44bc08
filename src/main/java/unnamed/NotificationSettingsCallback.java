/*
 * Serves the podcast notification settings screen in roles chosen by how it is called. call reads
 * every podcast from the database. call_2 with type 1 shows that list or an empty hint; with any
 * other type it treats its argument as a Throwable and toasts its message. onCheckedChanged stores
 * one podcast's switch in preferences and in the adapter's switchStates map.
 */
package unnamed;

import android.view.View;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.personalcenter.NotificationSettingsActivity;
import com.elrinix.app.podcast.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public final class NotificationSettingsCallback implements Invoker, SwitchButton.OnCheckedChangeListener {
    public final NotificationSettingsActivity activity;
    public final int type;

    public NotificationSettingsCallback(NotificationSettingsActivity notificationSettingsActivity, int i) {
        this.type = i;
        this.activity = notificationSettingsActivity;
    }

    public final void call_2(Object obj) {
        NotificationSettingsActivity activity = this.activity;
        switch (this.type) {
            case 1:
                List<Podcast> list = (List) obj;
                // A null or empty list hides the list view and shows a hint formatted with the
                // stored user name.
                if (list == null || list.size() <= 0) {
                    activity.binding.podcastList.setVisibility(View.GONE);
                    activity.binding.emptyHint.setVisibility(View.VISIBLE);
                    activity.binding.emptyHint.setText(String.format(activity.getString(R.string.no_podcasts_available), Preferences.getUserName()));
                    return;
                }
                activity.binding.podcastList.setVisibility(View.VISIBLE);
                activity.binding.emptyHint.setVisibility(View.GONE);
                // loadSwitchStates runs before the adapter takes activity.switchStates, so the
                // adapter gets the map as it stands after loading.
                activity.podcasts = list;
                activity.loadSwitchStates(list);
                NotificationSettingsAdapter adapter = activity.adapter;
                adapter.switchStates = activity.switchStates;
                // The adapter's items are replaced whole, not merged, and then the whole list is
                // redrawn.
                ArrayList arrayList = adapter.items;
                if (list.size() > 0) {
                    arrayList.clear();
                    arrayList.addAll(list);
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                // obj must be a Throwable here; its message, which may be null, is shown as a
                // toast.
                Throwable th = (Throwable) obj;
                ToastUtils.showToast(activity, th.getMessage(), 0);
                return;
        }
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean checked) {
        Logger2.debug("on switch button click: %b", Boolean.valueOf(checked));
        NotificationSettingsActivity notificationSettingsActivity = this.activity;
        // The switch's tag carries the podcast id. For example, tag "42" with checked true stores
        // true under new_episode_notification_switch_42 and puts 42 -> true in switchStates.
        String tag = (String) switchButton.getTag();
        Logger2.debug("pdc id = %s, checked = %b", tag, Boolean.valueOf(checked));
        Preferences.putBoolean("new_episode_notification_switch_" + tag, checked);
        notificationSettingsActivity.adapter.switchStates.put(tag, Boolean.valueOf(checked));
    }

    /**
     * Loads every podcast, newest last_publish_time first. A DbException is logged and null is
     * returned. It runs on the io scheduler; call_2 loads the switch states on the main thread,
     * since they update the adapter.
     */
    @Override
    public final Object call(Object obj) {
        String str = (String) obj;
        Logger2.debug("read all channel from db:cateId = %s", new Object[]{null});
        // A null result from findAll is logged as size 0.
        List list = null;
        try {
            DbUtils dbUtils = App.dbUtils;
            list = dbUtils.findAll(Selector.from(Podcast.class).orderBy("last_publish_time", true));
            Logger2.debug("list size = %d", Integer.valueOf(list == null ? 0 : list.size()));
        } catch (DbException e) {
            Object[] objArr = {e};
            Logger2.debug("get channels failed");
            Logger2.error("error: %s", objArr);
        }
        return list;
    }
}
