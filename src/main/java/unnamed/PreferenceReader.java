/*
 * Reads one value of any type from SharedPreferences.
 */
package unnamed;

import android.content.SharedPreferences;

public interface PreferenceReader {
   Object readPreference(SharedPreferences preferences);
}
