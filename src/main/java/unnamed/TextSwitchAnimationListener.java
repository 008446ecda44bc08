/*
 * Runs a text switch on a TextSwitcher. At animation start it shows the incoming view fully
 * transparent. At the end it records the new index, clears the owner's running animator, hides the
 * outgoing view and resets the incoming view's offset and opacity. Either view may be null, and
 * each step checks for that.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;
import android.view.View;

public final class TextSwitchAnimationListener extends AnimatorListenerAdapter {

   public final int  index;

   public final int  mode;

   public final TextView  hiddenView;

   public final TextSwitcher  owner;

   public final TextView  shownView;


   public TextSwitchAnimationListener(TextSwitcher owner, int index, TextView hiddenView, int mode, TextView shownView) {
      super();
      this.owner = owner;
      this.index = index;
      this.hiddenView = hiddenView;
      this.mode = mode;
      this.shownView = shownView;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Clearing runningAnimator records that no switch is in progress.
      this.owner.currentIndex = this.index;
      this.owner.runningAnimator = null;
      if (this.hiddenView != null) {
         // INVISIBLE keeps the view's layout space. In mode 1 the label
         // text is cleared as well.
         this.hiddenView.setVisibility(View.INVISIBLE);
         if (this.mode == 1) {
            TextView labelView = this.owner.labelView;
            if (labelView != null) {
               labelView.setText(null);
            }
         }
      }

      if (this.shownView != null) {
         // Resets offset and alpha, since onAnimationEnd also runs after a cancel, so the view is
         // not left partly moved or faded.
         this.shownView.setTranslationY(0.0F);
         this.shownView.setAlpha(1.0F);
      }

   }

   @Override
   public final void onAnimationStart(Animator animator) {
      if (this.shownView != null) {
         // The view starts fully transparent and the animation raises
         // its alpha.
         this.shownView.setVisibility(View.VISIBLE);
         this.shownView.setAlpha(0.0F);
      }

   }
}
