package unnamed;

/**
 * Single-method callback that receives a long count: RxJava 1's Producer, asked for that many
 * more items.
 */
public interface PositionRequester extends rx.Producer {
    void request(long count);
}
