package unnamed;

/**
 * Abstract holder for the ATTRS constant only.
 */
public abstract class ThemeAttrs {
    // Styleable array holding a single theme attribute id
    public static final int[] ATTRS = {2130969128};
}
