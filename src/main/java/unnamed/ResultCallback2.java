package unnamed;

/**
 * Receives either PlayingData on success or the throwable on failure.
 */
public interface ResultCallback2 {
   void onSuccess(PlayingData data);

   void onError(Throwable throwable);
}
