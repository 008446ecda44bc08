/*
 * Two shared instances; the class adds nothing to TaskUtils itself.
 */
package unnamed;

public final class SingletonDescriptor extends TaskUtils {
    public static final SingletonDescriptor primary = new SingletonDescriptor();
    public static final SingletonDescriptor secondary = new SingletonDescriptor();
}
