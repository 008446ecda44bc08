/*
 * Shares one ObjectPool, created with 10, as a static constant across every implementer.
 */
package unnamed;

public interface PoolHolder {
   ObjectPool pool2 = new ObjectPool(10);
}
