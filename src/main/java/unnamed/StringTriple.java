/*
 * Immutable value holding three strings, any of which may be null. equals and hashCode both use
 * all three fields, so equal triples hash the same and can serve as map keys.
 */
package unnamed;

public final class StringTriple {
  public final String first;
  public final String second;
  public final String third;

  public StringTriple(String first, String second, String third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Equality needs exactly this class and compares all three fields with Objects.equals.
   */
  @Override public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || StringTriple.class != o.getClass()) {
      return false;
    }

    StringTriple that = (StringTriple) o;
    return java.util.Objects.equals(this.first, that.first)
        && java.util.Objects.equals(this.second, that.second)
        && java.util.Objects.equals(this.third, that.third);
  }

  @Override public final int hashCode() {
    // Combines the fields with the usual 31 multiplier, and a null field adds 0; for example,
    // three nulls hash to 0.
    int result = first != null ? first.hashCode() : 0;
    result = 31 * result + (second != null ? second.hashCode() : 0);
    result = 31 * result + (third != null ? third.hashCode() : 0);
    return result;
  }
}
