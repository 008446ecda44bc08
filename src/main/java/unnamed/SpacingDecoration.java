package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing of FollowingActivity's three-column grid: 5 px around every cell.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private static final int SPACING = 5;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(SPACING, SPACING, SPACING, SPACING);
    }
}
