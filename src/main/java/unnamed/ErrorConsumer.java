package unnamed;

/**
 * onError action of a request that has nothing to undo: the failure is only logged. The kind only
 * told apart the call sites that share this class.
 */
public final class ErrorConsumer implements Callback3 {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Object error) {
        Logger2.error("error: %s", (Throwable) error);
    }
}
