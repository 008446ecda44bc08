package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * JSON null reads as null and a null value writes as JSON null, so the wrapped adapter never sees
 * null.
 */
public final class NullSafeTypeAdapter
        extends JsonTypeAdapter {
    public final JsonTypeAdapter delegateAdapter;

    public NullSafeTypeAdapter(JsonTypeAdapter jsonAdapter) {
        this.delegateAdapter = jsonAdapter;
    }

    @Override
    public final Object read(JsonReader2 jsonReader2) throws MalformedURLException, UnknownHostException, JsonReadException {
        // 9 is the null token
        if (jsonReader2.peekToken() == 9) {
            // The null token is consumed so the reader moves past it.
            jsonReader2.nextNull();
            return null;
        }
        return this.delegateAdapter.read(jsonReader2);
    }

    @Override
    public final void write(JsonWriter2 jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.writeNull();
        } else {
            this.delegateAdapter.write(jsonWriter, value);
        }
    }

    @Override
    public final String toString() {
        return "NullSafeTypeAdapter[" + this.delegateAdapter + "]";
    }
}
