/*
 * A ShapeTransform subtype that can be constructed from a point list with a Matrix, or from a
 * PathMatrixSource.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;

public final class MatrixPathTransform extends ShapeTransform {
    public MatrixPathTransform(ArrayList arrayList, Matrix matrix) {
    }

    public MatrixPathTransform(PathMatrixSource source) {
    }
}
