package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.widget.SwitchButton;
import com.elrinix.app.podcast.ui.personalcenter.NotificationSettingsActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The podcasts of the new-episode notification settings: logo, title and a switch per podcast. The
 * switch's tag is the podcast id; its state comes from switchStates (podcast id to Boolean).
 */
public final class NotificationSettingsAdapter extends RecyclerView.Adapter<NotificationSettingsAdapter.Holder> {
    public final NotificationSettingsActivity activity;
    public final NotificationSettingsCallback switchListener;
    public final ArrayList items = new ArrayList();
    public HashMap switchStates = new HashMap();

    public NotificationSettingsAdapter(NotificationSettingsActivity activity, NotificationSettingsCallback switchListener) {
        this.activity = activity;
        this.switchListener = switchListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(NotificationSettingsItemBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Podcast podcast = (Podcast) items.get(position);
        ImageBindings.loadImage(holder.binding.podcastLogo, podcast.getLogo());
        holder.binding.podcastTitle.setText(podcast.getTitle());
        // The listener is detached while the stored state is shown, so a rebind writes nothing.
        holder.binding.notificationSwitch.setOnCheckedChangeListener((SwitchButton.OnCheckedChangeListener) null);
        holder.binding.notificationSwitch.setTag(podcast.getId());
        holder.binding.notificationSwitch.setChecked(Boolean.TRUE.equals(switchStates.get(podcast.getId())));
        holder.binding.notificationSwitch.setOnCheckedChangeListener(switchListener);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final NotificationSettingsItemBinding binding;

        Holder(NotificationSettingsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
