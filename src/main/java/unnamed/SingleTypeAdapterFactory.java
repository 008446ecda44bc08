/*
 * Adapter factory bound to one adapter, which it offers for exactly two classes, such as a
 * primitive and its box. For every other type it returns null.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class SingleTypeAdapterFactory implements AdapterFactory {
    public final Class rawType;
    public final Class boxedType;
    public final JsonAdapter adapter;

    public SingleTypeAdapterFactory(Class rawType, Class boxedType, JsonAdapter adapter) {
        this.rawType = rawType;
        this.boxedType = boxedType;
        this.adapter = adapter;
    }

    @Override
    public final JsonAdapter create(Gson gson, TypeToken typeToken) {
        Class<?> type = typeToken.getRawType();
        // Classes are compared by identity, so a subclass of either type gets null.
        return (type == this.rawType || type == this.boxedType) ? this.adapter : null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.boxedType.getName() + "+" + this.rawType.getName() + ",adapter=" + this.adapter + "]";
    }
}
