/*
 * Accessibility command that dismisses a view through a SwipeDismissBehavior without a swipe
 * gesture. When the behavior's check accepts the view, perform shifts it one width left or right,
 * makes it transparent and notifies any dismiss listener, then returns true. Otherwise it returns
 * false and leaves the view untouched.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCommand implements AccessibilityViewCommand {

    public final SwipeDismissBehavior behavior;

    public SwipeDismissCommand(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public final boolean perform(View view, CommandArguments commandArguments) {
        boolean isRtl;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        if (swipeDismissBehavior.e(view)) {
            if (view.getLayoutDirection() == 1) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            int dismissLeft = 0;
            // The view moves left when d is 0 in a right-to-left layout, or when d is 1 in a
            // left-to-right one. In all other cases, including other d values, it moves right.
            if (swipeDismissBehavior.d != 0 ? !(swipeDismissBehavior.d != 1 || isRtl) : isRtl) {
                dismissLeft = 1;
            }
            // Move the view off screen in the dismiss direction, then hide it.
            int width = view.getWidth();
            if (dismissLeft != 0) {
                width = -width;
            }
            ViewCompat.offsetLeftAndRight(view, width);
            view.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener listener = swipeDismissBehavior.getListener();
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }
}
