/*
 * Resets shimmer state when the animation ends. It stops shimmering on the text view, schedules a
 * redraw on the next animation frame, and clears the state's animator reference.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.romainpiel.shimmer.ShimmerTextView;

public final class ShimmerAnimatorListener implements Animator.AnimatorListener {
    public final ShimmerHolder holder;

    public ShimmerAnimatorListener(ShimmerHolder shimmerHolder) {
        this.holder = shimmerHolder;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Animator.cancel also calls onAnimationEnd, so a cancelled shimmer is reset here too,
        // even though onAnimationCancel is empty.
        ShimmerHolder holder = this.holder;
        View view = (View) holder.view;
        ((ShimmerTextView) view).setShimmering(false);
        view.postInvalidateOnAnimation();
        ((ShimmerState) holder.state).animator = null;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
