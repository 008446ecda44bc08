package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Success of an FCM topic unsubscribe (FcmMsgService, push for a podcast no longer in the local
 * database): logs the topic held in topicHolder. The kind only told apart the call sites that
 * shared this class.
 */
public final class TopicUnsubscribeCallback implements Function1 {
    public final Ref.ObjectRef topicHolder;
    public final int kind;

    public TopicUnsubscribeCallback(Ref.ObjectRef topicHolder, int kind) {
        this.topicHolder = topicHolder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        Logger2.debug("unsubscribe topic success: %s", topicHolder.element);
        return Unit.INSTANCE;
    }
}
