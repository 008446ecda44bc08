/*
 * Drives one of three targets from a single ValueAnimator listener, chosen by type. Type 0 pushes
 * a float progress into the BottomSheetBehavior's drawable. Type 1 scrolls a TabLayout
 * horizontally to an integer position. Any other type hands a float to the TextInputLayout's D0
 * field. The target must be the class its type expects, and the animator must produce a Float or
 * an Integer to match, or the casts fail.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
   public final int type;
   public final Object target;

   public AnimatorUpdateHandler(final Object target, final int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onAnimationUpdate(final ValueAnimator animator) {
      switch(this.type) {
      case 0 -> {
         float progress = (Float) animator.getAnimatedValue();
         ProgressDrawable drawable = ((BottomSheetBehavior) this.target).i;
         if (drawable != null) {
            DrawableState state = drawable.state;
            // Equal values are skipped, so a frame where progress did not move neither marks the
            // drawable dirty nor invalidates it.
            if (state.progress != progress) {
               state.progress = progress;
               drawable.dirty = true;
               drawable.redraw = true;
               drawable.invalidateSelf();
            }
         }
      }
      case 1 -> {
         int scrollX = (Integer) animator.getAnimatedValue();
         ((TabLayout) this.target).scrollTo(scrollX, 0);
      }
      default -> {
         float value = (Float) animator.getAnimatedValue();
         ((TextInputLayout) this.target).D0.m(value);
      }
      }
   }
}
