package unnamed;

/**
 * Receives the result of a request; a failed request delivers null.
 */
public interface ResultCallback3 {
    void onResult(Object result);
}
