package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;

/**
 * The order spinner of CreatePlaylistActivity: the first entry is old to new (sort type 0), the
 * second new to old (1).
 */
public final class SortSelectListener implements AdapterView.OnItemSelectedListener {
    public final CreatePlaylistActivity activity;

    public SortSelectListener(CreatePlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Logger2.debug("playlist sort type selected = %d", position);
        activity.playlist.setSort_type(position == 0 ? 0 : 1);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
