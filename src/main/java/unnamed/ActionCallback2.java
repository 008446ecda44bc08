/*
 * Marks Callback3 implementations and declares no members of its own.
 */
package unnamed;

public interface ActionCallback2 extends Callback3 {
}
