package unnamed;

import com.google.gson.reflect.TypeToken;
import com.elrinix.app.podcast.model.HotKeywords;

/**
 * Subclassing keeps HotKeywords in the generic superclass, readable at runtime.
 */
class HotKeywordsTypeToken extends TypeToken<HotKeywords> {
    public HotKeywordsTypeToken() {
    }
}
