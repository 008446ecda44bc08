/*
 * Lets a dynamic-animation spring drive one entry of a ProgressDrawable's corner radius array,
 * chosen by a fixed index. Reads return 0 when the array is absent. Writes change only an entry
 * whose value differs, then push a radius-derived offset to the linked MaterialButton and redraw
 * the drawable.
 */
package unnamed;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.google.android.material.button.MaterialButton;

public final class CornerSizeProperty extends FloatPropertyCompat {
   public final int index;

   public CornerSizeProperty(int index) {
      // The property name is built from the index together with a base name.
      super(PropertyNameUtils.nameAt(index, "cornerSizeAtIndex"));
      this.index = index;
   }

   @Override
   public final float getValue(Object drawable) {
      float[] radii = ((ProgressDrawable) drawable).cornerRadii;
      if (radii != null) {
         return radii[this.index];
      }
      return 0.0F;
   }

   @Override
   public final void setValue(Object drawable, float value) {
      ProgressDrawable progressDrawable = (ProgressDrawable) drawable;
      float[] radii = progressDrawable.cornerRadii;
      if (radii != null) {
         int index = this.index;
         // Skipping equal values avoids listener work and invalidation on frames where the value
         // does not move.
         if (radii[index] != value) {
            radii[index] = value;
            CornerChangeListener listener = progressDrawable.listener;
            if (listener != null) {
               float radius = progressDrawable.getRadius();
               MaterialButton button = (MaterialButton) ((MultiResultCallback) listener).target;
               int[] states = MaterialButton.J;
               // The button's offset follows 11% of the current corner radius.
               int offset = (int) (radius * 0.11F);
               if (button.B != offset) {
                  button.B = offset;
                  button.j();
                  button.invalidate();
               }
            }

            // The drawable is redrawn even when no listener is attached.
            progressDrawable.invalidateSelf();
         }
      }
   }
}
