/*
 * Listens to an Animator and flips the holder's animationListener running state: with flag 0 it
 * sets running to true when the animation starts, and with flag 1 it sets it to false when the
 * animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallback
        extends AnimatorListenerAdapter {
    public final int flag;
    public final AnimatedViewHolder holder;

    public AnimatorCallback(AnimatedViewHolder viewHolder, int callback) {
        this.flag = callback;
        this.holder = viewHolder;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Any other flag falls through to the adapter's empty default, so one instance reacts to a
        // single event only.
        switch (this.flag) {
            case 0: {
                this.holder.animationListener.setRunning(true);
            }
            return;
        }
        super.onAnimationStart(animator);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.flag) {
            case 1: {
                this.holder.animationListener.setRunning(false);
            }
            return;
        }
        super.onAnimationEnd(animator);
    }
}
