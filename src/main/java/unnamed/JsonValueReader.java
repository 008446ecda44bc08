/*
 * Reads one value from an Android JsonReader and returns it untyped.
 */
package unnamed;

import android.util.JsonReader;

public interface JsonValueReader {

    Object read(JsonReader in);
}
