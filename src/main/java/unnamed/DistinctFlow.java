package unnamed;

import kotlin.Unit;

public final class DistinctFlow implements SharedFlow {
   public final SharedFlow upstream;

   public DistinctFlow(SharedFlow upstream) {
      this.upstream = upstream;
   }

   @Override
   public final Object collect(EventEmitter collector, Continuation continuation) {
      // Holds the last value passed downstream; starts out unset.
      ObjectHolder previous = new ObjectHolder();
      previous.value = CacheManager.UNINITIALIZED;
      // A new holder is made on each collect call, so separate collectors never share the previous
      // value.
      Object result = this.upstream.collect(new SafeFlowCollector(this, previous, collector), continuation);
      // The suspension marker is passed through. Any other result means collection ended, and Unit
      // is returned.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
