package unnamed;

/**
 * Hands the tag request's outcome to the screen's callback: kind 0 the result, kind 1 the error's
 * message.
 */
public final class TagsResultAction implements Callback3 {
    public final ActivityContext callback;
    public final int kind;

    public TagsResultAction(ActivityContext callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void call(Object value) {
        if (kind == 0) {
            callback.onSuccess(value);
        } else {
            Throwable error = (Throwable) value;
            callback.onError(error.getMessage() != null ? error.getMessage() : error.toString());
        }
    }
}
