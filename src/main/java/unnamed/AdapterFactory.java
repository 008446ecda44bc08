package unnamed;

public interface AdapterFactory {
    /**
     * Returns a JsonAdapter for the requested type token.
     */
    JsonAdapter create(final ConfigHolder holder, final TypeToken type);
}
