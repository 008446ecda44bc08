/*
 * Single-method function type that combines two strings into one string.
 */
package unnamed;

public interface TwoStringFunction {
   String combine(String first, String second);
}
