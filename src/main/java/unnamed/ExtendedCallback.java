/*
 * Adds nothing to Callback3 and only gives that contract another name.
 */
package unnamed;

public interface ExtendedCallback extends Callback3 {
}
