/*
 * Gson type token that captures List<String> as a full generic type for deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken() {
    }
}
