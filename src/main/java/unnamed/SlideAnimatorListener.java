/*
 * When a side slide animation ends, puts the view back at zero horizontal translation. It then
 * reports back progress of 0 for the stored position and hidden flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideAnimatorListener extends AnimatorListenerAdapter {
    public final BackProgressSideAnimator controller;
    public final boolean hidden;
    public final int position;

    public SlideAnimatorListener(BackProgressSideAnimator backProgressSideAnimator, boolean z, int i) {
        this.controller = backProgressSideAnimator;
        this.hidden = z;
        this.position = i;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        BackProgressSideAnimator backProgressSideAnimator = this.controller;
        // The translation is reset before the callback, so the callback sees the view at rest; a
        // cancelled animation also arrives here.
        backProgressSideAnimator.view.setTranslationX(0.0f);
        backProgressSideAnimator.invokeOnBackProgressed(this.position, 0.0f, this.hidden);
    }
}
