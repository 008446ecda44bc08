/*
 * Wraps a JsonAdapter so that JSON null and Java null map to each other without the delegate being
 * called: a null token is read as null, and a null value is written as JSON null. Everything else
 * is passed to the delegate unchanged.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class NullSafeTypeAdapter
        extends JsonAdapter {
    public final JsonAdapter delegateAdapter;

    public NullSafeTypeAdapter(JsonAdapter jsonAdapter) {
        this.delegateAdapter = jsonAdapter;
    }

    @Override
    public final Object read(JsonReader jsonReader2) throws IOException {
        // 9 is the null token
        if (jsonReader2.peek() == JsonToken.NULL) {
            // The token has to be consumed; otherwise the reader stays on the null and the next
            // read fails.
            jsonReader2.nextNull();
            return null;
        }
        return this.delegateAdapter.read(jsonReader2);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            this.delegateAdapter.write(jsonWriter, value);
        }
    }

    @Override
    public final String toString() {
        return "NullSafeTypeAdapter[" + this.delegateAdapter + "]";
    }
}
