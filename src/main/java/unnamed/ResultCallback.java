package unnamed;

/**
 * Single-method callback that receives a Task.
 */
public interface ResultCallback {
    void onResult(Task task);
}
