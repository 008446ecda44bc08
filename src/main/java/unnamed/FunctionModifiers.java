package unnamed;

import kotlin.Function;

/**
 * Read-only modifier flags of a function declaration; isSuspend also satisfies Function.
 */
public interface FunctionModifiers extends Declaration, Function {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   @Override
   boolean isSuspend();
}
