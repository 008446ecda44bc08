package unnamed;

/**
 * Rx onError of the first-idle batch upload of play stats (kind 0): the failure is logged; the
 * stats rows stay stored for the next run.
 */
public final class IndexedConsumer implements Callback3 {
    public final int kind;

    public IndexedConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Object obj) {
        Logger2.error("batch upload playing stats error = %s", obj);
    }
}
