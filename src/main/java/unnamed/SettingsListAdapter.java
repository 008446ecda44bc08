/*
 * Binds a RecyclerView list of settings rows, each with a title, an optional subtitle and an
 * optional icon. A row's visibility depends on the fragment's player and the commands it reports
 * available.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;

public final class SettingsListAdapter extends RecyclerView.Adapter {
    public final String[] subtitles;

    public SettingsListAdapter(SettingsFragment fragment, String[] titles, Drawable[] icons) {
        super();
        this.fragment = fragment;
        this.titles = titles;
        // Sized to match titles and starting all null, so every subtitle view stays hidden until
        // an entry is filled in.
        this.subtitles = new String[titles.length];
        this.icons = icons;
    }

    /**
     * With no player every row is hidden. Row 0 needs command 13, row 1 needs both 30 and 29, and
     * every later row is always visible.
     */
    public final boolean isItemVisible(int position) {
        Player player = this.fragment.player;
        if (player != null) {
            if (position != 0) {
                if (position != 1) return true;

                return ((BasePlayer) player).isCommandAvailable(30) && ((BasePlayer) this.fragment.player).isCommandAvailable(29);
            }

            return ((BasePlayer) player).isCommandAvailable(13);
        }

        return false;
    }

    @Override
    public int getItemCount() {
        return this.titles.length;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return (long) i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingsViewHolder holder_ = (SettingsViewHolder) holder;
        if (this.isItemVisible(position)) {
            // Hidden rows get 0 by 0 layout params instead of leaving the list, so getItemCount
            // stays titles.length and positions still index all three arrays. icons must be at
            // least as long as titles.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        } else {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }

        holder_.title.setText(this.titles[position]);
        String subtitle = this.subtitles[position];
        TextView textView = holder_.subtitle;

        if (subtitle == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(subtitle);
        }

        Drawable icon = this.icons[position];
        ImageView imageView = holder_.icon;

        if (icon == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(icon);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.exo_styled_settings_list_item, parent, false);
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new SettingsViewHolder(this.fragment, view);
    }

    public final SettingsFragment fragment;
    public final String[] titles;
    public final Drawable[] icons;
}
