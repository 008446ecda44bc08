/*
 * Animator update callback whose branch is fixed by the mode given at construction. Mode 0 copies
 * each animated float into a ProgressDrawable and also into the layout's D drawable when that is a
 * ProgressDrawable. Any other mode forwards the animator to a static ViewPropertyAnimatorCompat
 * helper.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class AppBarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    /**
     * Typed by mode: an AppBarLayout with a ProgressDrawable for mode 0, otherwise a
     * ViewPropertyAnimatorUpdateListener with a View; a mismatch fails with ClassCastException on
     * the first frame.
     */
    public final Object target;
    public final Object drawable;

    public AppBarUpdateListener(int mode, Object target, Object drawable) {
        this.mode = mode;
        this.target = target;
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.mode) {
            case 0:
                AppBarLayout layout = (AppBarLayout) this.target;
                ProgressDrawable progressDrawable = (ProgressDrawable) this.drawable;
                int i = AppBarLayout.H;
                // Assumes the animator produces Float values, as ValueAnimator.ofFloat does.
                float floatValue = (Float) animator.getAnimatedValue();
                progressDrawable.setProgress(floatValue);
                Drawable foreground = layout.D;
                if (foreground instanceof ProgressDrawable) {
                    ((ProgressDrawable) foreground).setProgress(floatValue);
                }
                // Returns normally only when both x and y are empty; otherwise x is checked first,
                // and the throwable built from the first non-empty iterator is thrown.
                Iterator it = layout.x.iterator();
                if (!it.hasNext()) {
                    Iterator it2 = layout.y.iterator();
                    if (!it2.hasNext()) {
                        return;
                    }
                    throw StringFormatter.fromIterator(it2);
                }
                throw StringFormatter.fromIterator(it);
            default:
                ViewPropertyAnimatorCompat.a((ViewPropertyAnimatorUpdateListener) this.target, (View) this.drawable, animator);
                return;
        }
    }
}
