/*
 * Drives player-control animations from a ValueAnimator. The mode chosen at construction decides
 * how each animated Float is used: it either becomes the alpha of three views on the shared
 * PlayerControlsAnimator or is passed on as slide progress.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener 
{
	public final int mode;
	public final PlayerControlsAnimator target;

	public AlphaAnimatorListener(PlayerControlsAnimator controlsAnimator, int i) {
		this.mode = i;
		this.target = controlsAnimator;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
        int i = this.mode;
		PlayerControlsAnimator context = this.target;
        // Any mode other than 1 or 2 takes the alpha path. The animator's values must be Floats,
        // or the cast throws.
        switch (i) {
            case 0:
            default:
                float floatValue = (Float) animator.getAnimatedValue();
                View view = context.backgroundView;
                // Views that are not set are skipped, so the fade can run before all views exist.
                if (view != null) {
                    view.setAlpha(floatValue);
                }

                View view2 = context.centerControls;
                if (view2 != null) {
                    view2.setAlpha(floatValue);
                }

                View view3 = context.minimalControls;
                if (view3 != null) {
                    view3.setAlpha(floatValue);
                }
                return;
            case 1:
            case 2:
                float slide = (Float) animator.getAnimatedValue();
                context.updateSlideProgress(slide);
                return;
        }
	}
}
