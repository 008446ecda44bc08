/*
 * Holds a fixed number of PoolItems, each built from the same source, plus a timestamp.
 */
package unnamed;

public final class ItemPool {
    public long timestamp;
	public final int size;
	public final PoolItem[] items;

	public ItemPool(PoolItemSource source, int i) {
		this.size = i;
		this.items = new PoolItem[i];
		for (int i2 = 0; i2 < i; i2++) {
			this.items[i2] = new PoolItem(source);
		}
	}
}
