package unnamed;

/**
 * Single-method callback that receives a long count.
 */
public interface PositionRequester {
    void request(long count);
}
