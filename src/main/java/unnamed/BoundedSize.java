/*
 * Reports a current size alongside a capacity and a limit.
 */
package unnamed;

public interface BoundedSize {

	int getSize();

	int getCapacity();

	int getLimit();
}
