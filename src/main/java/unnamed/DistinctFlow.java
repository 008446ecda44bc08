/*
 * Collects an upstream flow through a SafeFlowCollector that receives this flow, the downstream
 * collector and a fresh holder of the last passed value, so every collection starts with its own
 * state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DistinctFlow implements Flow {
   public final Flow upstream;

   public DistinctFlow(Flow upstream) {
      this.upstream = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      // Holds the last value passed downstream; starts out unset.
      ObjectHolder previous = new ObjectHolder();
      previous.value = SafeFlowCollectorKt.NOT_SET;
      Object result = this.upstream.collect(new SafeFlowCollector(this, previous, collector), continuation);
      // Passes the suspension marker through unchanged; any other outcome is reported as Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
