package unnamed;

/**
 * Receives what a ProgressSubscriber lets through: each result, and the message of a failure (an
 * error, or a result whose "error" field is set). Listeners that only take results ignore failures;
 * the subscriber has already shown the error toast by then.
 */
public interface ProgressListener {
    void onNext(Object result);

    default void onFailure(String message) {
    }
}
