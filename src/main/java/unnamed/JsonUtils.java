package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's shared Gson, for the JSON it caches and uploads.
 */
public final class JsonUtils {
    public static final Gson gson = new Gson();

    private JsonUtils() {}

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
