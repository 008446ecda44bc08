package unnamed;

import kotlin.Function;
import kotlin.reflect.KCallable;

/**
 * Read-only modifier flags of a function declaration; isSuspend also satisfies Function.
 */
public interface FunctionModifiers extends KCallable, Function {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   @Override
   boolean isSuspend();
}
