/*
 * Gson adapter between URI and JSON strings. Reading turns JSON null or the text "null" into null
 * and parses anything else, wrapping syntax errors in CodedException. Writing emits the ASCII form
 * of the URI, or JSON null.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class UriTypeAdapter extends JsonAdapter {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        // 9 is the null token
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        try {
            String value = reader.nextString();
            // The literal text "null" is read as a missing URI rather than parsed.
            if (value.equals("null")) {
                return null;
            }
            return new URI(value);
        } catch (URISyntaxException e) {
            throw new CodedException(e);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        URI uri = (URI) value;
        // toASCIIString percent-encodes non-ASCII characters, so the written value is always
        // ASCII.
        writer.value(uri == null ? null : uri.toASCIIString());
    }
}
