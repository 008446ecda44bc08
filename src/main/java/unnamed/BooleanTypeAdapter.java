package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * A JSON null reads as a null reference rather than false.
 */
public class BooleanTypeAdapter extends JsonAdapter {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        // token 9 is a JSON null
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return Boolean.valueOf(reader.nextBoolean());
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        Boolean bool = (Boolean) obj;
        // A null value is written as a JSON null, anything else as a JSON boolean.
        if (bool == null) {
            writer.nullValue();
        } else {
            writer.value(bool.booleanValue());
        }
    }
}
