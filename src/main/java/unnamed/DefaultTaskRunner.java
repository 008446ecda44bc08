/*
 * A final BaseRunner subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultTaskRunner extends BaseRunner {

}
