/*
 * Abstract base that forwards an activity context to ScopedAdapterBase.
 */
package unnamed;

public abstract class ConfigHolder2 extends ScopedAdapterBase {
    public ConfigHolder2(ActivityContext config) {
        super(config);
    }
}
