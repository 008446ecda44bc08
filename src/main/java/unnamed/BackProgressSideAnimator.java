/*
 * Scales a view, and each child of a view group, during a predictive back gesture. The constructor
 * reads three maximum scale distances in pixels from resources. applyProgress turns each distance
 * into a fraction of the view's size and interpolates it by the gesture progress. It then sets the
 * pivot at the chosen edge and applies the scales, shrinking or growing along x and always
 * shrinking along y.
 */
package unnamed;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.elrinix.app.generic.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MaterialBackAnimationHelper;

public final class BackProgressSideAnimator extends MaterialBackAnimationHelper {

  public final float maxScaleXGrowDistance;
  public final float maxScaleXShrinkDistance;
  public final float maxScaleYDistance;


  public BackProgressSideAnimator(View view) {
    super(view);
    Resources resources = view.getResources();
    this.maxScaleXShrinkDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
    this.maxScaleXGrowDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
    this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
  }

  /* Scales the view and its children toward the given edge according to the back progress. */
  public final void applyProgress(int edgeGravity, float fraction, boolean rightEdge) {
    View view;
    int width;
    boolean isEdgeLeft;
    float w;
    float x;
    float y;
    int direction;

    // The helper's interpolator shapes the raw fraction before any scale is computed.
    float fractionInterpolated = this.interpolateProgress(fraction);
    view = this.view;
    // Resolves relative gravity for the layout direction; masking with 3, Gravity.LEFT, checks for
    // a left edge.
    isEdgeLeft = (Gravity.getAbsoluteGravity(edgeGravity, view.getLayoutDirection()) & 3) == 3 ? true : false;
    // direction is 1, meaning grow along x, when the edge side matches rightEdge; otherwise it is
    // 0, meaning shrink.
    direction = isEdgeLeft == rightEdge ? 1 : 0;
    width = view.getWidth();
    int height = view.getHeight();
    // An unmeasured view returns early, which avoids dividing by a zero width or height.
    if (((float) width) <= 0.0f || ((float) height) <= 0.0f) {
      return;
    }
    // With a width of 400 and a shrink distance of 8, the guide is 0.02, so full progress gives a
    // scaleX of 0.98.
    float scaleXShrinkGuide = this.maxScaleXShrinkDistance / ((float) width);
    float scaleXGrowGuide = this.maxScaleXGrowDistance / ((float) width);
    float scaleYGuide = this.maxScaleYDistance / ((float) height);
    view.setPivotX(isEdgeLeft ? 0.0f : (float) width);
    // targetScale is negative when shrinking and positive when growing, and it is 0 at zero
    // progress.
    float targetScale = AnimationUtils.lerp(0.0f,  direction == 0 ? -scaleXShrinkGuide : scaleXGrowGuide, fractionInterpolated);
    float f = (float) 1;
    float scaleX = f + targetScale;
    // With a height of 800, a y distance of 16 and full progress, scaleY is 1 - 0.02 = 0.98.
    float scaleY = f - AnimationUtils.lerp(0.0f, scaleYGuide, fractionInterpolated);
    // NaN scales are never applied to the view.
    if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
      return;
    }
    view.setScaleX(scaleX);
    view.setScaleY(scaleY);
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View childAt = viewGroup.getChildAt(i);
        if (isEdgeLeft) {
          w = (float) ((width - childAt.getRight()) + childAt.getWidth());
        } else {
          w = (float) (-childAt.getLeft());
        }
        childAt.setPivotX(w);
        // A pivot at -top places each child's y pivot at the parent's top edge.
        childAt.setPivotY((float) (-childAt.getTop()));
        // While growing, each child gets 1 - targetScale on x, so a parent scaleX of 1.05 gives a
        // child 0.95; while shrinking, the child's x stays 1.
        if (direction != 0) {
          x = 1.0f - targetScale;
        } else {
          x = 1.0f;
        }
        // Child y is scaleX / scaleY times the child's x; a zero scaleY falls back to 1 to avoid
        // dividing by zero.
        if (scaleY != 0.0f) {
          y = (scaleX / scaleY) * x;
        } else {
          y = 1.0f;
        }
        if (!Float.isNaN(x) && !Float.isNaN(y)) {
          childAt.setScaleX(x);
          childAt.setScaleY(y);
        }
      }
    }
  }


}
