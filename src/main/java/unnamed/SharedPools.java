/*
 * Holds one IntTable, built with argument 29, in a static field shared by all users of the class.
 */
package unnamed;

public final class SharedPools {
    public static final IntTable pool = new IntTable(29);

}
