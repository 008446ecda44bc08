/*
 * Wraps a stream source so that it reports its end state once. The first end of input marks it
 * finished and reports COMPLETE, while closing before that reports TRUNCATED.
 */
package unnamed;

public final class EofClosingSource extends AbstractStreamSource {

  public boolean finished;

  @Override
  public final void close() {
    // Repeated closes do nothing.
    if(this.closed) return;
    
    if(!this.finished) {
      this.handleResponse(Buffer2.TRUNCATED);
    }

    this.closed = true;
  }

  @Override
  public final long read(final BufferSink sink, final long byteCount) {
    // A null sink fails here with NullPointerException.
    sink.getClass();
    if(byteCount >= 0L) {
      if(!this.closed) {
        // After end of input it returns -1 without reading the wrapped source again.
        if(this.finished) return -1L;
        else {
          final long length = super.read(sink, byteCount);
          if(length == -1L) {
            this.finished = true;
            this.handleResponse(SourceState.COMPLETE);
            return -1L;
          }

          return length;
        }
      }

      // Reads after close and negative counts go to the MultiTaskHandler helpers; the 0L returns
      // are reached only if those calls return.
      MultiTaskHandler.throwIllegalState("closed");
      return 0L;
    }

    MultiTaskHandler.throwIllegalArgumentObject(MiscUtils.concatLong(byteCount, "byteCount < 0: "));
    return 0L;
  }

  public EofClosingSource(final Buffer2 source, final Timeout2 timeout) {
    super(source, timeout);
  }
}
