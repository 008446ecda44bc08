package unnamed;

/**
 * Read-only modifier flags of a function declaration; isSuspend also satisfies FunctionDelegate.
 */
public interface FunctionModifiers extends Declaration, FunctionDelegate {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   @Override
   boolean isSuspend();
}
