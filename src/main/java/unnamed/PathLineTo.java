/*
 * Adds a straight line to (lineToX, lineToY) in untransformed coordinates. The path is mapped back
 * by the inverse of the given matrix, extended, then mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathLineTo extends PathMatrixTransform {

  public float lineToX;
  public float lineToY;

  @Override
  public void transform(Matrix matrix, Path path) {
    Matrix possiblyInverse = this.matrix;
    matrix.invert(possiblyInverse);
    path.transform(possiblyInverse);
    path.lineTo(lineToX, lineToY);
    path.transform(matrix);
  }
}
