/*
 * Factory contract returning a JsonAdapter for a Gson instance and TypeToken.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
public interface AdapterFactory {
    JsonAdapter create(final Gson holder, final TypeToken type);
}
