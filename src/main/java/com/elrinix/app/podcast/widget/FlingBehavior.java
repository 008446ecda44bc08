/*
 * Keeps the app bar from being flung open while the list below it is still far down. The last
 * nested pre-scroll records the direction in `isPositive`. The next fling reads that field to fix
 * the sign of its velocity. For a RecyclerView target, whether the fling counts as consumed is
 * chosen from how far down the list is.
 */
package com.elrinix.app.podcast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

// To prevent AppBarLayout keep scrolling if RecyclerView is not at top most position.
public final class FlingBehavior extends AppBarLayout.Behavior {
    /**
     * Adapter position of the first laid-out list child above which a fling toward the top is
     * reported as consumed.
     */
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;
    /**
     * True when the last nested pre-scroll had a positive dy. Only onNestedPreScroll writes it,
     * and only onNestedFling reads it.
     */
    private boolean isPositive;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The velocity sign is forced to match the last pre-scroll direction. For example, velocityY =
     * 1200 after a negative dy becomes -1200. That negative value then triggers the list check,
     * where a first child at position 5 gives consumed = true and one at position 2 gives false.
     */
    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX,
                                 float velocityY, boolean consumed) {
        float velocityYConsume = velocityY;
        if ((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive)) {
            velocityYConsume = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityYConsume < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            consumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityYConsume, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                  int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Set after the superclass has handled the pre-scroll. The next fling then sees the
        // direction of the latest drag step.
        isPositive = dy > 0;
    }
}
