package unnamed;

/**
 * Adds nothing to ScopedAdapterBase; the config is only forwarded.
 */
public final class ConfigHolder2 extends ScopedAdapterBase {
    public ConfigHolder2(AdapterConfig config) {
        super(config);
    }
}
