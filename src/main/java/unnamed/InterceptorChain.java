/*
 * Runs a request through the given interceptors followed by a TerminalInterceptor, which the
 * constructor always puts last.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.LazyKt;

public final class InterceptorChain {
   public static final int FIRST_INDEX;
   public final List userInterceptors;
   public final ArrayList interceptors;

   static {
      FIRST_INDEX = 0;
      ChainLazyInitializer initializer = ChainLazyInitializer.INSTANCE;
      LazyKt.lazy(initializer);
   }

   public InterceptorChain(List userInterceptors) {
      this.userInterceptors = userInterceptors;
      TerminalInterceptor terminal = new TerminalInterceptor();
      // Capacity is the user count plus one for the terminal interceptor; elements are copied, so
      // later changes to the passed list do not alter the chain.
      ArrayList allInterceptors = new ArrayList(userInterceptors.size() + 1);
      allInterceptors.addAll(userInterceptors);
      allInterceptors.add(terminal);
      this.interceptors = new ArrayList(allInterceptors);
   }

   public final InterceptorResponse proceed(InterceptorRequest request) {
      ArrayList chain = this.interceptors;
      if (chain.size() > 0) {
         // Only the first interceptor is called here; it receives a step that wraps the whole
         // list, the request and the indices 1 and 0.
         InterceptorChainStep step = new InterceptorChainStep(chain, 1, request, 0);
         return ((RequestInterceptor)chain.get(0)).intercept(step);
      } else {
         // The constructor always adds the terminal interceptor, so this branch is reached only if
         // the public list is emptied from outside.
         MultiTaskHandler.throwAssertion("no interceptors added to the chain");
         return null;
      }
   }
}
