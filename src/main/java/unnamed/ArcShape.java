/*
 * Draws a rounded corner: it scales the size by the interpolation, adds a quarter arc from 180
 * degrees, then draws a line to (size, 0).
 */
package unnamed;

public final class ArcShape extends CornerShape {
   @Override
   public final void addArc(PathBuilder path, float interpolation, float size) {
      size *= interpolation;
      path.arcTo(size, 180.0F, 90.0F);
      path.lineTo((float)(Math.sin(Math.toRadians(90.0D)) * (double)size), (float)(Math.sin(Math.toRadians(0.0D)) * (double)size));
   }
}
