package unnamed;

/**
 * Implemented by objects whose shape can be replaced with a DrawableAttrs model.
 */
public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(DrawableAttrs shapeappearancemodel);
}
