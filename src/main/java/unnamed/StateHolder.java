package unnamed;

/**
 * The value ProviderFactory kind 23 creates; no caller reads anything from it yet.
 */
public final class StateHolder {
}
