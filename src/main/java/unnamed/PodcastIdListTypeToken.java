package unnamed;

import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Subclassing keeps List<String> (the saved podcast ids) in the generic superclass, readable at
 * runtime.
 */
class PodcastIdListTypeToken extends TypeToken<List<String>> {
    public PodcastIdListTypeToken() {
    }
}
