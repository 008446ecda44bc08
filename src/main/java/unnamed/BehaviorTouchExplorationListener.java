/*
 * Slides a scroll-hidden view back into sight when accessibility touch exploration is switched on.
 * kind picks the class the stored behavior is cast to: 0 for HideBottomViewOnScrollBehavior, any
 * other value for HideViewOnScrollBehavior.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class BehaviorTouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final CoordinatorLayout.Behavior behavior;
    public final View view;
    /**
     * Must match the behavior's real class, or the cast in onTouchExplorationStateChanged throws
     * ClassCastException when the callback fires.
     */
    public final int kind;

    public BehaviorTouchExplorationListener(CoordinatorLayout.Behavior behavior, View view, int kind) {
        this.kind = kind;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        switch (kind) {
            case 0: {
                HideBottomViewOnScrollBehavior viewOnScrollBehavior = (HideBottomViewOnScrollBehavior) behavior;
                // Acts only when exploration turns on and the view is scrolled down. Turning exploration off changes
                // nothing.
                if (enabled && viewOnScrollBehavior.isScrolledDown()) {
                    viewOnScrollBehavior.slideUp(view);
                    return;
                }
                return;
            }
            // Covers every kind other than 0, including negative values.
            default: {
                HideViewOnScrollBehavior viewOnScrollBehavior1 = (HideViewOnScrollBehavior) behavior;
                // Here disable-on-touch-exploration must also be set.
                if (viewOnScrollBehavior1.isDisabledOnTouchExploration() && enabled && viewOnScrollBehavior1.isScrolledOut()) {
                    viewOnScrollBehavior1.slideIn(view);
                    return;
                }
                return;
            }
        }
    }
}
