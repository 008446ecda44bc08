/*
 * Reads a response body of known length, counting bytesRemaining down to zero and reporting
 * completion through handleResponse. A premature end of stream, or a close that cannot drain the
 * unread rest, marks the connection's carrier as not reusable and reports the body as truncated.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource extends AbstractStreamSource
{
  public final Buffer2 connection2;
  
  // bytes left to read from the body
  public long bytesRemaining;
  
  public FixedLengthSource( final Buffer2 connection2, final Timeout2 timeout, final long bytesRemaining )
  {
    super( connection2, timeout );
    
    this.connection2 = connection2;
    this.bytesRemaining = bytesRemaining;
    // An empty body is complete at construction, before any read.
    if ( this.bytesRemaining == 0L )
    {
      handleResponse( SourceState.NONE );
    }
  }
  
  @Override
  public void close()
  {
    if ( this.closed )
    {
      return;
    }
    
    // only a body that was not fully read has to be drained
    if ( this.bytesRemaining != 0L )
    {
      boolean discarded;
      try
      {
        // drain the rest of the body within 100 ms
        discarded = StreamUtils.discard( this, 100 );
      }
      catch ( final Exception e )
      {
        // Only IOExceptions count as a failed drain; any other exception propagates and leaves
        // closed false.
        if ( !( e instanceof IOException ) )
        {
          throw e;
        }
        discarded = false;
      }
      if ( !discarded )
      {
        // don't reuse connection2.
        connection2.carrier.preventReuse();
        handleResponse( Buffer2.TRUNCATED );
      }
    }
    
    // Set even after a failed drain, so a later close returns at once and read takes the closed
    // branch.
    this.closed = true;
  }
  
  @Override
  public long read( final BufferSink sourceBuffer, final long byteCount )
  {
    try
    {
      if ( byteCount < 0L )
      {
        MultiTaskHandler.illegalArgument( MiscUtils.concatLong( byteCount, "byteCount < 0: " ) );
        return 0L;
      }
      if ( this.closed )
      {
        MultiTaskHandler.illegalState( "closed" );
        return 0L;
      }
      
      if ( this.bytesRemaining == 0L )
      {
        // Once the body is exhausted, every further read reports end of stream with -1.
        return -1L;
      }
      
      // The request is clamped to what is left: with 10 bytes remaining and byteCount 8192, at
      // most 10 bytes are read, so nothing past the body's end is consumed.
      final long read = super.read( sourceBuffer, Math.min( this.bytesRemaining, byteCount ) );
      if ( read == -1L )
      {
        // don't reuse connection2.
        connection2.carrier.preventReuse();
        final var e = new ProtocolException( "unexpected end of stream" );
        handleResponse( Buffer2.TRUNCATED );
        throw e;
      }
      
      this.bytesRemaining -= read;
      if ( this.bytesRemaining == 0L )
      {
        handleResponse( SourceState.NONE );
      }
      
      return read;
    }
    catch ( final Throwable thrown )
    {
      // Every failure, checked or not, leaves this method unwrapped.
      throw sneakyThrow( thrown );
    }
  }
  
  // rethrows a checked exception without declaring it
  @SuppressWarnings( "unchecked" )
  private static <T extends Throwable> RuntimeException sneakyThrow( final Throwable thrown ) throws T
  {
    throw ( T ) thrown;
  }
}
