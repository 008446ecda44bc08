/*
 * Supplies a Timestamp adapter built on the Date adapter; create returns null for every other
 * type.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampTypeAdapterFactory implements AdapterFactory {

    @Override
    public final JsonAdapter create(ConfigHolder gson, TypeToken type) {
        Class<?> rawType = type.rawType;
        // Identity comparison matches Timestamp exactly, not its subclasses.
        if (rawType != Timestamp.class) {
            return null;
        }

        return new TimestampTypeAdapter(gson.getAdapter(new TypeToken<>(Date.class)));
    }
}
