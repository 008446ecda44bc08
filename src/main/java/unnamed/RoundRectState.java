/*
 * Drawable constant state that adds a RectF bounds to ShapeDrawableState. newDrawable builds a
 * BoundsShapeDrawable from this state, assigns the state to it and invalidates it.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundRectState extends ShapeDrawableState {
   public final RectF bounds;

   public RoundRectState(RoundRectState other) {
      super(other);
      // The copy shares the same RectF instance as the source state, so changes to one bounds
      // object show in both states.
      this.bounds = other.bounds;
   }

   public final Drawable newDrawable() {
      BoundsShapeDrawable drawable = new BoundsShapeDrawable(this);
      drawable.drawableState = this;
      drawable.invalidateSelf();
      return drawable;
   }

   public RoundRectState(DrawableAttrs attrs, RectF bounds) {
      super(attrs);
      this.bounds = bounds;
   }
}
