/*
 * Base for converters between JSON streams and objects, with read and write left to subclasses.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class JsonAdapter {
    public abstract Object read(JsonReader jsonReader2) throws IOException;

    public abstract void write(JsonWriter jsonWriter, Object obj) throws IOException;

    public final NullSafeTypeAdapter nullSafe() {
        // An adapter that is already a NullSafeTypeAdapter is returned as itself, so repeated
        // nullSafe calls do not stack wrappers.
        if (!(this instanceof NullSafeTypeAdapter)) {
            return new NullSafeTypeAdapter(this);
        }
        return (NullSafeTypeAdapter) this;
    }
}
