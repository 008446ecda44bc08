package unnamed;

/**
 * Creates a ConfigValue from the values held by a ConfigParams.
 */
public final class ConfigProvider implements ViewModelProvider2 {
    public final ConfigParams params;

    public ConfigProvider(ConfigParams params) {
        this.params = params;
    }

    /**
     * Each call builds a new ConfigValue from the params' current field values.
     */
    @Override public final Object create() { ConfigParams p = this.params; return new ConfigValue(p.first, p.second, p.third, p.fourth, p.fifth, p.sixth, p.seventh); }
}
