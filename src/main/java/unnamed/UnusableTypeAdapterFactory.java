/*
 * Adapter factory whose create always throws AssertionError; the public int constructor ignores
 * its argument and calls the private one.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class UnusableTypeAdapterFactory implements AdapterFactory {
    private UnusableTypeAdapterFactory() {}

    @Override
    public final JsonAdapter create(Gson configHolder, TypeToken typeToken) {
        throw new AssertionError("Factory should not be used");
    }

    public UnusableTypeAdapterFactory(int i) {
        this();
    }
}
