package unnamed;

/**
 * Receives either the prepared PlayingData or the throwable on failure.
 */
public interface ResultCallback2 {
   void onStatusChanged(PlayingData data);

   void onError(Throwable throwable);
}
