package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * A utility class for implementing view 'offsetting' which positions views relative to their
 * original layout position.
 */
public final class ViewOffsetHelper {

    public final View mView;

    public int mLayoutTop;
    public int mLayoutLeft;
    public int mOffsetTop;
    public int mOffsetLeft;

    public boolean mVerticalOffsetEnabled = true;
    public boolean mHorizontalOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        mView = view;
    }

    public final void updateOffsets() {
        // Moves the view by the gap between the wanted and current offset. For example, layoutTop
        // 10, top 15 and offsetTop 8 give 3, so top becomes 18.
        int topDiff = mOffsetTop - (mView.getTop() - mLayoutTop);
        ViewCompat.offsetTopAndBottom(mView, topDiff);

        int leftDiff = mOffsetLeft - (mView.getLeft() - mLayoutLeft);
        ViewCompat.offsetLeftAndRight(mView, leftDiff);
    }

}
