/*
 * Immutable value recording how a continuation completed: its result, an optional cancel handler,
 * a cancellation callback, an idempotent-resume token and a cancel cause. The bit-mask constructor
 * and copy$default work like Kotlin default arguments, choosing per bit whether a field takes the
 * passed value or a default. equals, hashCode and toString cover all five fields, so two instances
 * with equal fields are interchangeable as map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancelHandler;

public final class CompletedContinuation
{
  public final Object result;
  public final CancelHandler cancelHandler;
  public final Function1 onCancellation;
  public final Object idempotentResume;
  public final Throwable cancelCause;
  
  public CompletedContinuation( final Object result, final CancelHandler cancelHandler, final Function1 onCancellation, final Object idempotentResume, final Throwable cancelCause )
  {
    this.result = result;
    this.cancelHandler = cancelHandler;
    this.onCancellation = onCancellation;
    this.idempotentResume = idempotentResume;
    this.cancelCause = cancelCause;
  }
  
  public CompletedContinuation( final Object o, final CancelHandler cancelHandler, final Function1 onCancellation, final Throwable cancelCause, final int n )
  {
    // Bits in n null the matching argument: 0x2 the cancel handler, 0x4 onCancellation and 0x10
    // the cause, while idempotentResume is always null here. For example n = 0x6 keeps only the
    // result and cancelCause.
    this( o, ( n & 0x2 ) != 0x0 ? null : cancelHandler, ( n & 0x4 ) != 0x0 ? null : onCancellation, null, ( n & 0x10 ) != 0x0 ? null : cancelCause );
  }
  
  /**
   * Copies the instance, replacing only the cancel handler and the cause; result, onCancellation
   * and idempotentResume always come from the original. A set bit 0x2 or 0x10 keeps the original's
   * handler or cause instead of the argument, so n = 0x12 returns an equal copy.
   */
  public static CompletedContinuation copy$default( final CompletedContinuation completedContinuation, final CancelHandler cancelHandler, final Throwable cancelCause, final int n )
  {
    final Object result = completedContinuation.result;
    CancelHandler cancelHandler2 = cancelHandler;
    if ( ( n & 0x2 ) != 0x0 )
    {
      cancelHandler2 = completedContinuation.cancelHandler;
    }
    final Function1 onCancellation = completedContinuation.onCancellation;
    final Object idempotentResume = completedContinuation.idempotentResume;
    Throwable throwable = cancelCause;
    if ( ( n & 0x10 ) != 0x0 )
    {
      throwable = completedContinuation.cancelCause;
    }
    return new CompletedContinuation( result, cancelHandler2, onCancellation, idempotentResume, throwable );
  }
  
  @Override
  public final boolean equals( final Object o )
  {
    if ( this == o )
    {
      return true;
    }
    if ( !( o instanceof CompletedContinuation ) )
    {
      return false;
    }
    final CompletedContinuation completedContinuation = ( CompletedContinuation ) o;
    // Compares every field with null-aware equality, so two null fields count as equal.
    return Intrinsics.areEqual( this.result, completedContinuation.result ) && Intrinsics.areEqual( this.cancelHandler, completedContinuation.cancelHandler ) && Intrinsics.areEqual( this.onCancellation, completedContinuation.onCancellation ) && Intrinsics.areEqual( this.idempotentResume, completedContinuation.idempotentResume ) && Intrinsics.areEqual( this.cancelCause, completedContinuation.cancelCause );
  }
  
  @Override
  public final int hashCode()
  {
    final Object result = this.result;
    int hashCode = 0;
    int hashCode2;
    if ( result == null )
    {
      hashCode2 = 0;
    }
    else
    {
      hashCode2 = result.hashCode();
    }
    final CancelHandler cancelHandler = this.cancelHandler;
    int hashCode3;
    if ( cancelHandler == null )
    {
      hashCode3 = 0;
    }
    else
    {
      hashCode3 = cancelHandler.hashCode();
    }
    final Function1 onCancellation = this.onCancellation;
    int hashCode4;
    if ( onCancellation == null )
    {
      hashCode4 = 0;
    }
    else
    {
      hashCode4 = onCancellation.hashCode();
    }
    final Object idempotentResume = this.idempotentResume;
    int hashCode5;
    if ( idempotentResume == null )
    {
      hashCode5 = 0;
    }
    else
    {
      hashCode5 = idempotentResume.hashCode();
    }
    final Throwable cancelCause = this.cancelCause;
    if ( cancelCause != null )
    {
      hashCode = cancelCause.hashCode();
    }
    // Folds the five field hashes with multiplier 31, using 0 for a null field; an instance whose
    // fields are all null hashes to 0.
    return ( ( ( hashCode2 * 31 + hashCode3 ) * 31 + hashCode4 ) * 31 + hashCode5 ) * 31 + hashCode;
  }
  
  @Override
  public final String toString()
  {
    final Object result = this.result;
    final CancelHandler cancelHandler = this.cancelHandler;
    final Function1 onCancellation = this.onCancellation;
    final Object idempotentResume = this.idempotentResume;
    final Throwable cancelCause = this.cancelCause;
    final StringBuilder sb = new StringBuilder();
    sb.append( "CompletedContinuation(result=" );
    sb.append( result );
    sb.append( ", cancelHandler=" );
    sb.append( cancelHandler );
    sb.append( ", onCancellation=" );
    sb.append( onCancellation );
    sb.append( ", idempotentResume=" );
    sb.append( idempotentResume );
    sb.append( ", cancelCause=" );
    sb.append( cancelCause );
    sb.append( ")" );
    return sb.toString();
  }
}
