/*
 * Reports the bounds of a CarouselLayoutManager to an axis helper built with 1. The height is the
 * manager's full height, the start edge is the left padding and the end edge is the width minus
 * the right padding. Both offsets are fixed at 0.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselAxisHelper extends AxisHelperBase {
   public final CarouselLayoutManager layoutManager;

   public CarouselAxisHelper(final CarouselLayoutManager layoutManager) {
      super(1);
      this.layoutManager = layoutManager;
   }

   @Override
   public final int getHeightSize() {
      return this.layoutManager.getHeight();
   }

   @Override
   public final int getStartPadding() {
      return this.layoutManager.getPaddingLeft();
   }

   @Override
   public final int getEndPadding() {
      CarouselLayoutManager layoutManager = this.layoutManager;
      // For example, a width of 1080 and a right padding of 24 give an end edge of 1056.
      return layoutManager.getWidth() - layoutManager.getPaddingRight();
   }

   @Override
   public final int getStartOffset() {
      return 0;
   }

   @Override
   public final int getEndOffset() {
      return 0;
   }
}
