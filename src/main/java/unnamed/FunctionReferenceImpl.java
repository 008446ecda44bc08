/*
 * Abstract base for Kotlin function references. The five-argument constructor passes
 * CallableReference.NO_RECEIVER, giving an unbound reference; the other takes an explicit
 * receiver.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;

public abstract class FunctionReferenceImpl extends FunctionReference
{
    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }
}
