/*
 * Supplies the type name for a collection descriptor: variant 0 names kotlin.Array, and any other
 * variant names kotlin.collections.ArrayList.
 */
package unnamed;

public final class ArrayTypeDescriptor extends CollectionDescriptor {
  public final int variant;

  public ArrayTypeDescriptor(DataDescriptor dataDescriptor, int variant) {
    super(dataDescriptor);
    this.variant = variant;
  }

  @Override
  public final String typeName() {
    switch (this.variant) {
      case 0:
        return "kotlin.Array";
      default:
        return "kotlin.collections.ArrayList";
    }
  }
}
