package unnamed;

/**
 * Callbacks for a request as it is enqueued, dequeued, completed, transferred or cancelled.
 */
public interface EventCallback {

    void onEnqueue(Request address, Callback2 holder);

    void onDequeue(Request identifier, Callback2 newInfo);

    void onComplete(Request param, Callback2 arrayType);

    void onTransfer(Request dest, Request errorObject, Descriptor offset);

    void onCancel(Request parent, Descriptor customName);
}
