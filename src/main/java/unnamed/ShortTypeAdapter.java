/*
 * Gson adapter between JSON integers and short, writing null as a JSON null and reading it back as
 * null.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class ShortTypeAdapter extends JsonAdapter {

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // token 9 is a JSON null
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            final int value;
            try {
                // Non-integer tokens and values outside int range raise NumberFormatException,
                // rethrown as JsonSyntaxException.
                value = reader.nextInt();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }

            // The upper bound is 65535, not 32767, so unsigned 16-bit values pass and wrap: 40000
            // is returned as -25536. A value of 70000 fails with "Lossy conversion from 70000 to
            // short; at path" followed by the path.
            if (value <= 65535 && value >= -32768) {
                return (short) value;
            } else {
                StringBuilder message = new StringBuilder("Lossy conversion from ");
                message.append(value);
                message.append(" to short; at path ");
                message.append(reader.getPreviousPath());
                throw new JsonSyntaxException(message.toString());
            }
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        final Number number = (Number) value;
        if (number == null) {
            writer.nullValue();
        } else {
            // shortValue truncates, so a Number outside short range is written wrapped, not
            // rejected.
            writer.value(number.shortValue());
        }
    }

}
