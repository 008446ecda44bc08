/*
 * Adapts a SideSheetBehavior to ViewDragHelper so its view can be dragged only horizontally.
 * Capture, clamping, drag range and the settle target on release all read the behavior's fields
 * and helper object a. On release the child settles to state 3 or state 5 through the behavior's h
 * method.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SideSheetDragCallback extends ViewDragHelper.Callback {
    public final SideSheetBehavior sheet;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior) {
        this.sheet = sideSheetBehavior;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        SideSheetBehavior sheetBehavior = this.sheet;
        // The new left edge is held between the two bounds returned by a.
        return MathUtils.clamp(left, sheetBehavior.a.l(), sheetBehavior.a.k());
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top locks vertical movement.
        return child.getTop();
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        SideSheetBehavior sheetBehavior = this.sheet;
        // ViewDragHelper needs a range above zero to treat a horizontal move as a drag.
        return sheetBehavior.l + sheetBehavior.o;
    }

    @Override
    public void onViewDragStateChanged(int state) {
        // State 1 is ViewDragHelper.STATE_DRAGGING, and only the start of a drag is acted on.
        if (state == 1) {
            SideSheetBehavior sheetBehavior = this.sheet;
            if (sheetBehavior.g) {
                sheetBehavior.f(1);
            }
        }
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        SideSheetBehavior sheetBehavior = this.sheet;
        Reference reference = sheetBehavior.q;
        View toucedView = null;
        if (reference != null) {
            toucedView = (View) reference.get();
        }
        // The referenced view's margins are recomputed from the child's current left and right,
        // and then reapplied.
        if (toucedView != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toucedView.getLayoutParams();
            if (layoutParams != null) {
                sheetBehavior.a.B(layoutParams, changedView.getLeft(), changedView.getRight());
                toucedView.setLayoutParams(layoutParams);
            }
        }
        Set set = sheetBehavior.v;
        if (!set.isEmpty()) {
            sheetBehavior.a.c(left);
            Iterator it = set.iterator();
            if (it.hasNext()) {
                throw StringFormatter.newException(it);
            }
        }
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        SideSheetBehavior sheetBehavior = this.sheet;
        int targetState = 3;
        // When a.p accepts the horizontal velocity, the target stays 3 without checking position.
        if (!sheetBehavior.a.p(xvel)) {
            if (sheetBehavior.a.x(releasedChild, xvel)) {
                if (sheetBehavior.a.r(xvel, yvel) || sheetBehavior.a.q(releasedChild)) {
                    targetState = 5;
                }
            } else if (xvel == 0.0f || !(Math.abs(xvel) > Math.abs(yvel))) {
                // Settle towards whichever edge is closer.
                int left = releasedChild.getLeft();
                // The child settles to whichever reference point is nearer, with a tie going to 5.
                // For example, left 100 with h() 0 and i() 300 gives distances 100 and 200, so the
                // target stays 3.
                if (Math.abs(left - sheetBehavior.a.h()) >= Math.abs(left - sheetBehavior.a.i())) {
                    targetState = 5;
                }
            } else {
                targetState = 5;
            }
        }
        // The third argument is always true here.
        sheetBehavior.h(releasedChild, targetState, true);
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        Reference reference;
        SideSheetBehavior sheetBehavior = this.sheet;
        // Only the view held by the behavior's reference p is captured, and not while field h
        // equals 1.
        if (sheetBehavior.h != 1 && (reference = sheetBehavior.p) != null && reference.get() == child) {
            return true;
        }
        return false;
    }
}
