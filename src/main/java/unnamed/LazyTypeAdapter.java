/*
 * Placeholder JSON adapter for types that depend on themselves. It is handed out before the real
 * adapter exists, and once delegate is set it forwards read, write and getDelegate to that field.
 * Until then, each of the three calls goes to MultiTaskHandler.throwIllegalState with the same
 * message.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public class LazyTypeAdapter extends DelegatingProvider {
    /**
     * The field is public and mutable. Assigning it once the real adapter is ready is what starts
     * the forwarding.
     */
    public JsonAdapter delegate = null;

    @Override
    public final Object read(JsonReader in) throws IOException {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        JsonAdapter delegate = this.delegate;
        if (delegate != null) {
            return delegate.read(in);
        } else {
            MultiTaskHandler.throwIllegalState("Adapter for type with cyclic dependency has been used before dependency has been resolved");
            return null;
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        JsonAdapter delegate = this.delegate;
        if (delegate != null) {
            delegate.write(out, value);
        } else {
            MultiTaskHandler.throwIllegalState("Adapter for type with cyclic dependency has been used before dependency has been resolved");
        }
    }

    @Override
    public final JsonAdapter getDelegate() {
        JsonAdapter delegate = this.delegate;
        if (delegate != null) {
            return delegate;
        } else {
            MultiTaskHandler.throwIllegalState("Adapter for type with cyclic dependency has been used before dependency has been resolved");
            return null;
        }
    }
}
