package unnamed;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * One subscriber class of EventSubscriberIndex with its subscriber methods. Superclasses are
 * still searched, so handlers inherited from a base class are found too.
 */
public final class SubscriberEntry extends SimpleSubscriberInfo {
    public final Class subscriberClass;

    public SubscriberEntry(Class subscriberClass, SubscriberMethodInfo[] methods) {
        super(subscriberClass, true, methods);
        this.subscriberClass = subscriberClass;
    }
}
