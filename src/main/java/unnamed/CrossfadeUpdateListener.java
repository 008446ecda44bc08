/*
 * Animator update listener that passes the animator's current animated fraction, on every frame,
 * to ViewSwapAnimator.applyProgress, together with the from and to views fixed at construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class CrossfadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ViewSwapAnimator animator;

    public final View fromView;

    public final View toView;

    public CrossfadeUpdateListener(ViewSwapAnimator viewSwapAnimator, View view, View view2) {
        this.animator = viewSwapAnimator;
        this.fromView = view;
        this.toView = view2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.animator.applyProgress(this.fromView, this.toView, valueAnimator.getAnimatedFraction());
    }
}
