package unnamed;

import java.io.IOException;

public class NullableByteAdapter extends JsonAdapter {
    public final Object read(JsonReader2 jsonReader2) {
        // Token kind 9 is consumed and read as a null Byte.
        if (jsonReader2.I() == 9) {
            jsonReader2.E();
            return null;
        }
        try {
            int value = jsonReader2.A();
            // Accepts -128 to 255, so unsigned byte values fit; for example, 200 becomes (byte)
            // -56. Any other value throws, and the message includes the JSON path.
            if (value <= 255 && value >= -128) {
                return Byte.valueOf((byte) value);
            }
            throw new JsonDataException(MiscUtils.createIntBuilder(value, "Lossy conversion from ", " to byte; at path ").append(jsonReader2.u(true)).toString(), 4);
        } catch (NumberFormatException e) {
            throw new JsonDataException(e);
        }
    }

    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.v();
            return;
        }
        jsonWriter.B(number.byteValue());
    }
}
