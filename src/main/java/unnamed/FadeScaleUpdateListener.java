/*
 * Applies each frame of a float ValueAnimator to the held view: kind 0 sets its alpha, and any
 * other kind scales X and Y together.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final AnimatedViewHolder target;

    public FadeScaleUpdateListener(AnimatedViewHolder animatedViewHolder, int kind) {
        this.kind = kind;
        this.target = animatedViewHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0: {
                // The animated value must be a Float, as produced by ValueAnimator.ofFloat; any
                // other type throws ClassCastException here.
                float value = (Float) valueAnimator.getAnimatedValue();
                target.view.setAlpha(value);
                break;
            }
            default: {
                float value = (Float) valueAnimator.getAnimatedValue();
                View view = target.view;
                // Using the same value on both axes keeps the scaling uniform.
                view.setScaleX(value);
                view.setScaleY(value);
                break;
            }
        }
    }
}
