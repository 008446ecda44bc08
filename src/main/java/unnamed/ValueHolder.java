/*
 * Interface for an object that exposes one value through getValue.
 */
package unnamed;

public interface ValueHolder {
	public abstract Object getValue();
}
