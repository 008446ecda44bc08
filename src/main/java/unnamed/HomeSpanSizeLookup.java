/*
 * Reads the activity's view-model list on each call, so spans follow whatever homeItems holds at
 * layout time.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elrinix.app.podcast.model.HomePageItem;
import com.elrinix.app.podcast.ui.newhome.HomePageActivity;

import java.util.List;

/**
 * HomePageActivity's three-column grid: a podcast takes one column, a category header or a
 * playlist the whole row.
 */
public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HomePageActivity activity;

    public HomeSpanSizeLookup(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        HomePodcastViewModel viewModel = activity.viewModel;
        List items = viewModel != null ? (List) viewModel.homeItems.getValue() : null;
        // No view model, no list yet, or a position past its end all take the full row of 3.
        if (items == null || position >= items.size()) {
            return 3;
        }
        HomePageItem item = (HomePageItem) items.get(position);
        // A playlist is full width even with type 1.
        return item.getType() == 1 && item.getPlaylist() == null ? 1 : 3;
    }
}
