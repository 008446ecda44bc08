package unnamed;

import java.io.IOException;
import java.util.UUID;

public class UuidTypeAdapter extends JsonAdapter {
    @Override
    public final Object read(JsonReader2 jsonReader2) {
        // Token kind 9 is consumed with skipNull and yields null instead of a UUID.
        if (jsonReader2.peekToken() == 9) {
            jsonReader2.skipNull();
            return null;
        }
        String value = jsonReader2.readString();
        try {
            return UUID.fromString(value);
        } catch (IllegalArgumentException e) {
            StringBuilder builder = MiscUtils.buildTriple("Failed parsing '", value, "' as UUID; at path ");
            builder.append(jsonReader2.getPath(true));
            throw new JsonDataException(4, builder.toString(), e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        UUID uuid = (UUID) obj;
        // A null UUID is written as a null value.
        jsonWriter.writeValue(uuid == null ? null : uuid.toString());
    }
}
