package unnamed;

import java.util.List;

/**
 * Subclassing keeps List<String> in the generic superclass, readable at runtime.
 */
class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken() {
    }
}
