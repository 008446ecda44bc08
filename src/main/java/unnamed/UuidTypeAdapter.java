/*
 * Gson adapter that maps UUIDs to and from their string form and carries JSON null through in both
 * directions.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.UUID;

public class UuidTypeAdapter extends JsonAdapter {
    @Override
    public final Object read(JsonReader jsonReader2) throws IOException {
        if (jsonReader2.peek() == JsonToken.NULL) {
            // The null token must be consumed so that the reader advances past it.
            jsonReader2.nextNull();
            return null;
        }
        String value = jsonReader2.nextString();
        try {
            return UUID.fromString(value);
        } catch (IllegalArgumentException e) {
            StringBuilder builder = MiscUtils.buildTriple("Failed parsing '", value, "' as UUID; at path ");
            builder.append(jsonReader2.getPreviousPath());
            // Wraps the parse error with the offending text and the reader's previous path, so the
            // caller sees where in the document parsing failed.
            throw new JsonSyntaxException(builder.toString(), e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        UUID uuid = (UUID) obj;
        jsonWriter.value(uuid == null ? null : uuid.toString());
    }
}
