/*
 * Abstract handler whose subclasses decide how to react to an EventCallback.
 */
package unnamed;

public abstract class ActionHandler {
    public abstract void handle(EventCallback eventCallback);
}
