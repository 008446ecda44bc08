/*
 * Immutable pair of an int index and a float scale.
 */
package unnamed;

public final class IndexWeight {
    public final int index;
    public final float scale;

    public IndexWeight(int index, float scale) {
        this.index = index;
        this.scale = scale;
    }

}
