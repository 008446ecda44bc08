/*
 * Base for flows that carry a coroutine context, a buffer capacity and an overflow policy. fuse
 * folds requested settings into these and asks the subclass for a new instance, through create,
 * only when something changes. collect runs a MediaLoadTask built from the collector and this flow
 * inside coroutineScope, so it returns only once that scope's children finish. Subclasses supply
 * create and produce.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public abstract class ChannelFlow implements FusibleFlow {

    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public ChannelFlow(CoroutineContext contextChain, int capacity, BufferOverflow bufferOverflow) {
        this.context = contextChain;
        this.capacity = capacity;
        this.onBufferOverflow = bufferOverflow;
    }

    /**
     * The requested context is combined with this flow's own. In CoroutineContext.plus the
     * right-hand side wins on key clashes, so this flow's elements take precedence.
     */
    @Override
    public final Flow fuse(CoroutineContext contextChain, int capacity, BufferOverflow bufferOverflow) {
        CoroutineContext plus = contextChain.plus(this.context);
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        BufferOverflow ownOverflow = this.onBufferOverflow;
        int ownCapacity = this.capacity;
        // With SUSPEND requested, capacities merge and this flow's overflow is kept; any other
        // overflow replaces capacity and overflow outright. The merge checks in order: own -3
        // keeps the request, then a requested -3 takes the own value, then own -2 keeps the
        // request, then a requested -2 takes the own value. Otherwise the sizes add, as in 64 + 16
        // = 80, and a sum that overflows to a negative number is clamped to Integer.MAX_VALUE.
        if (bufferOverflow == suspend) {
            // Merge the requested capacity with this flow's own
            if (ownCapacity != -3) {
                if (capacity == -3) {
                    capacity = ownCapacity;
                } else if (ownCapacity != -2) {
                    if (capacity == -2) {
                        capacity = ownCapacity;
                    } else {
                        capacity = ownCapacity + capacity;
                        if (capacity < 0) {
                            capacity = Integer.MAX_VALUE;
                        }
                    }
                }
            }
            bufferOverflow = ownOverflow;
        }
        return Intrinsics.areEqual(plus, this.context) && capacity == ownCapacity && bufferOverflow == ownOverflow ? this : create(plus, capacity, bufferOverflow);
    }

    @Override
    public Object collect(FlowCollector eventEmitter, Continuation continuation) {
        
        Object result = CoroutineScopeKt.coroutineScope(
                new MediaLoadTask(eventEmitter, this, (Continuation) null, 0),
                continuation);

        // COROUTINE_SUSPENDED is passed back so the caller suspends; any completed result becomes
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public abstract ChannelFlow create(CoroutineContext contextChain, int capacity, BufferOverflow bufferOverflow);

    public abstract Object produce(ProducerScope producerScope, Continuation continuation);

    /**
     * Lists only settings that differ from EmptyCoroutineContext, capacity -3 and SUSPEND.
     */
    @Override
    public String toString() {
        ArrayList arrayList = new ArrayList(4);
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        CoroutineContext contextChain = this.context;
        if (contextChain != emptyContext) {
            
            arrayList.add("context=" + contextChain);
        }
        int capacity = this.capacity;
        if (capacity != -3) {
            
            arrayList.add("capacity=" + capacity);
        }
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        BufferOverflow ownOverflow = this.onBufferOverflow;
        if (ownOverflow != suspend) {
            
            arrayList.add("onBufferOverflow=" + ownOverflow);
        }
        StringBuilder sb = new StringBuilder();
        // For example, a subclass Foo with capacity 8 and the default context and overflow prints
        // Foo[capacity=8].
        sb.append(getClass().getSimpleName());
        sb.append('[');
        sb.append(CollectionUtils.joinToString(arrayList, ", ", null, null, null, 62));
        sb.append(']');
        return sb.toString();
    }
}
