/*
 * Declares callbacks for a request being enqueued, dequeued, completed, transferred to another
 * request with a descriptor, or cancelled.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface EventCallback {

    void onEnqueue(Request address, Function1 holder);

    void onDequeue(Request identifier, Function1 newInfo);

    void onComplete(Request param, Function1 arrayType);

    void onTransfer(Request dest, Request errorObject, Descriptor offset);

    void onCancel(Request parent, Descriptor customName);
}
