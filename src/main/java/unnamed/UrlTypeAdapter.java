/*
 * Converts between JSON strings and java.net.URL for Gson. Both a JSON null and the literal string
 * "null" read as a null URL, and a null URL is written as JSON null.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlTypeAdapter extends JsonAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // 9 is the reader's token code for a JSON null
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        } else {
            String nextString = jsonReader.nextString();
            if (nextString.equals("null")) {
                return null;
            }
            // A string that is not a valid URL makes the constructor throw MalformedURLException,
            // a subclass of IOException, which propagates to the caller.
            return new URL(nextString);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        URL url = (URL) obj;
        jsonWriter.value(url == null ? null : url.toExternalForm());
    }
}
