package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Placeholder adapter for a type that refers to itself. delegate must be assigned before any read,
 * write or getDelegate call; until then, each call reports the cyclic-dependency error.
 */
public class LazyTypeAdapter extends DelegatingProvider {
    /**
     * Stays null until the real adapter has been built.
     */
    public TypeAdapter delegate = null;

    @Override
    public final Object read(JsonReader2 in) throws MalformedURLException, UnknownHostException, JsonReadException {
        TypeAdapter delegate = this.delegate;
        if (delegate != null) {
            return delegate.read(in);
        } else {
            MultiTaskHandler.throwIllegalState("Adapter for type with cyclic dependency has been used before dependency has been resolved");
            return null;
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        TypeAdapter delegate = this.delegate;
        if (delegate != null) {
            delegate.write(out, value);
        } else {
            MultiTaskHandler.throwIllegalState("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        }
    }

    @Override
    public final TypeAdapter getDelegate() {
        TypeAdapter delegate = this.delegate;
        if (delegate != null) {
            return delegate;
        } else {
            MultiTaskHandler.throwIllegalState("Adapter for type with cyclic dependency has been used before dependency has been resolved");
            return null;
        }
    }
}
