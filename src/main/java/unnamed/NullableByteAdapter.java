/*
 * Reads and writes Byte values as JSON numbers, and maps JSON null to null in both directions.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class NullableByteAdapter extends JsonAdapter {
    public final Object read(JsonReader jsonReader2) throws IOException {
        if (jsonReader2.peek() == JsonToken.NULL) {
            jsonReader2.nextNull();
            return null;
        }
        try {
            int value = jsonReader2.nextInt();
            // Values from -128 to 255 are accepted, so 200 reads as the byte -56, while 256 raises
            // JsonSyntaxException with the JSON path appended.
            if (value <= 255 && value >= -128) {
                return Byte.valueOf((byte) value);
            }
            throw new JsonSyntaxException(MiscUtils.createIntBuilder(value, "Lossy conversion from ", " to byte; at path ").append(jsonReader2.getPreviousPath()).toString());
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
            return;
        }
        // byteValue keeps only the low eight bits, so 300 is written as 44.
        jsonWriter.value(number.byteValue());
    }
}
