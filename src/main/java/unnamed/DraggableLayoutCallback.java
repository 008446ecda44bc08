/*
 * Lets a DraggableLayout's dragged view be pulled sideways through ViewDragHelper, and finishes
 * the listener activity once the view's left edge reaches the layout's touchX. On release, the
 * view settles either past that threshold or back to initialPosition.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.elrinix.app.podcast.ui.customized.DraggableLayout;
import com.elrinix.app.podcast.ui.player.AboveKeyguardActivity;

public final class DraggableLayoutCallback extends ViewDragHelper.Callback {
    public final DraggableLayout layout;

    public DraggableLayoutCallback(DraggableLayout layout) {
        this.layout = layout;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final boolean tryCaptureView(View childView, int pointerId) {
        // Only the layout's dragged view can be captured.
        View view = this.layout.draggedView;
        return childView == view;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        return left;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        super.onViewPositionChanged(changedView, left, top, dx, dy);
        // Runs on every move, settle steps included, so a settle that ends past touchX also
        // finishes the activity.
        if (left >= this.layout.touchX) {
            DraggableLayoutListener listener = this.layout.listener;
            if (listener != null) {
                ((AboveKeyguardActivity) listener).finish();
            }
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewReleased(View releasedChild, float xVel, float yVel) {
        DraggableLayout draggableLayout = this.layout;
        ViewDragHelper viewDragHelper = draggableLayout.dragHelper;
        Point point = draggableLayout.initialPosition;
        // The release velocity along x is compared with the layout's touchY field.
        if (xVel >= draggableLayout.touchY) {
            System.out.println("slide over threshhold : scrW = " + draggableLayout.touchX + ", " + point.y);
            // Settling two pixels past touchX, for example at 1082 when touchX is 1080, makes the
            // left edge reach the finish threshold.
            viewDragHelper.settleCapturedViewAt((int) draggableLayout.touchX + 2, point.y);
            draggableLayout.invalidate();
        } else if (releasedChild == draggableLayout.draggedView) {
            viewDragHelper.settleCapturedViewAt(point.x, point.y);
            draggableLayout.invalidate();
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onEdgeDragStarted(int edgeFlags, int pointerId) {
    }
}
