/*
 * Gson adapter that turns an InetAddress into its numeric address string and back, with JSON null
 * mapped to a null address in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class InetAddressTypeAdapter extends JsonAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // 9 is the reader's null token
        if (jsonReader.peek() != JsonToken.NULL) {
            // A host name rather than a literal address makes getByName resolve it. If resolution
            // fails it throws UnknownHostException, which is an IOException and so leaves this
            // method.
            return InetAddress.getByName(jsonReader.nextString());
        }
        // The null token must be consumed so the reader moves on to the next value.
        jsonReader.nextNull();
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        InetAddress inetAddress = (InetAddress) obj;
        // The numeric host address is written, not the host name, so reading it back gives no name
        // lookup.
        jsonWriter.value(inetAddress == null ? null : inetAddress.getHostAddress());
    }
}
