package unnamed;

/**
 * Implemented by objects whose shape can be replaced with a ShapeAppearanceModel.
 */
public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(com.google.android.material.shape.ShapeAppearanceModel shapeappearancemodel);
}
