/*
 * Gives the items of a three-column home grid horizontal insets that depend on each item's column
 * within its section. The column is counted from the nearest item of type 0 above it in the
 * activity's home item list.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.HomePageItem;
import com.elrinix.app.podcast.ui.newhome.HomePageActivity;

import java.util.ArrayList;

public final class HomeGridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final HomePageActivity activity;

    public HomeGridSpacingDecoration(HomePageActivity homePageActivity) {
        this.activity = homePageActivity;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // A position of -1 (NO_POSITION) skips the loop, leaving headerPosition at -1 and the
        // column at 0.
        int adapterPosition = recyclerView.getChildViewHolder(view).getAdapterPosition();
        // walk back to the section header (type 0) to find the item's column
        int headerPosition = adapterPosition;
        // The list is read again on every step; a missing view model, LiveData or value throws
        // NullPointerException, and if no header is found the loop ends at -1.
        for (; headerPosition >= 0; headerPosition--) {
            HomePodcastViewModel viewModel = this.activity.viewModel;
            ArrayList arrayList = null;
            if (viewModel != null) {
                LiveData items = viewModel.homeItems;
                if (items != null) {
                    arrayList = (ArrayList) items.getValue();
                }
            }
            if (arrayList == null) {
                throw new NullPointerException();
            }
            if (((HomePageItem) arrayList.get(headerPosition)).getType() == 0) {
                break;
            }
        }
        // With the header at 4: item 5 gives column 1 and a right inset of 10, item 6 gives column
        // 2 and 5 on each side, and item 7 gives column 0 and a left inset of 10, as the header
        // itself does.
        int column = (adapterPosition - headerPosition) % 3;
        if (column != 0) {
            if (column != 1) {
                if (column == 2) {
                    rect.left = 5;
                    rect.right = 5;
                }
                return;
            }
            rect.right = 10;
            return;
        }
        rect.left = 10;
    }
}
