package unnamed;

/**
 * The value ProviderFactory kind 5 creates; no caller reads anything from it yet.
 */
public final class ValueStore {
    public final int kind;

    public ValueStore(int kind) {
        this.kind = kind;
    }
}
