/*
 * Forwards each response to the composite source as a child timeline change, tagged with the
 * payload given at construction.
 */
package unnamed;

public final class ReceiverBinding implements ResponseCallback {
    public final CompositeSource receiver;
    public final Object payload;

    public ReceiverBinding(CompositeSource r, Object p) { this.receiver = r; this.payload = p; }

    @Override
    public final void onResponse(StreamChain chain, Timeline timeline) {
        receiver.onChildTimelineChanged(payload, chain, timeline);
    }
}
