/*
 * Holds a minimum and maximum index and five int-keyed SparseArrays, one each for ints, floats,
 * booleans, strings and objects. It also has mutable track-list and listener references, which the
 * constructor leaves null.
 */
package unnamed;

import android.util.SparseArray;

public final class KeyedValueStore {

  public final int maxIndex;
  public final int minIndex;

  public final SparseArray booleansByKey;
  public final SparseArray floatsByKey;
  public final SparseArray intsByKey;
  public final SparseArray objectsByKey;
  public final SparseArray stringsByKey;

  public TrackList tracks;
  public TrackListener listener;

  public KeyedValueStore(int min, int max) {
    this.minIndex = min;
    this.maxIndex = max;
    this.intsByKey = new SparseArray();
    this.floatsByKey = new SparseArray();
    this.booleansByKey = new SparseArray();
    this.stringsByKey = new SparseArray();
    this.objectsByKey = new SparseArray();
  }
}
