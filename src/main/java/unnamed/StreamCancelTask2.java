/*
 * Deferred stream reset task run against a multiplexed connection. The list constructor fixes the
 * type to 1.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Types 0 and 1 cancel a stream and drop it from the pending push requests;
 * other types reset the stream with the error code held in {@code ex}.
 */
public final class StreamCancelTask2 implements Function0 {
  public final MultiplexedConnection connection;
  public final int streamId;
  public final int type;
  public final Object ex;

  public StreamCancelTask2(MultiplexedConnection connection, int streamId, List list, boolean finished) {
    super();
    this.type = 1;
    this.connection = connection;
    this.streamId = streamId;
    this.ex = list;
  }

  public StreamCancelTask2(MultiplexedConnection connection,
                           int streamId,
                           Object ex,
                           int type) {
    super();
    this.type = type;
    this.connection = connection;
    this.streamId = streamId;
    this.ex = ex;
  }

  @Override
  public final Object invoke() {
    switch (this.type) {
      case 0: {
        MultiplexedConnection connection = this.connection;
        int streamId = this.streamId;
        try {
          // lets the compiler accept the IOException handler below
          if (false) {
            throw (IOException) null;
          }
          // The reset is written first; the push request is then removed under the connection
          // lock, because pushRequests is shared.
          connection.writer.resetStream(streamId, StreamErrorCode.CANCEL);
          synchronized (connection) {
            connection.pushRequests.remove(streamId);
          }
        } catch (IOException e) {
        }

        // Unit is returned because Kotlin's Function0 expects a value.
        return Unit.INSTANCE;
      }
      case 1: {
        MultiplexedConnection connection = this.connection;
        int streamId = this.streamId;
        try {
          if (false) {
            throw (IOException) null;
          }
          connection.writer.resetStream(streamId, StreamErrorCode.CANCEL);
          synchronized (connection) {
            connection.pushRequests.remove(streamId);
          }
        } catch (IOException e) {
        }
        return Unit.INSTANCE;
      }
      default: {
        MultiplexedConnection connection = this.connection;
        int streamId = this.streamId;
        // ex must hold a StreamErrorCode for these types, or the cast throws.
        StreamErrorCode errorCode = (StreamErrorCode) this.ex;

        try {
          if (false) {
            throw (IOException) null;
          }
          connection.writer.resetStream(streamId, errorCode);
        } catch (IOException e) {
          // A failed reset write closes the whole connection, with PROTOCOL_ERROR as both codes
          // and the IOException as cause.
          StreamErrorCode protocolError = StreamErrorCode.PROTOCOL_ERROR;
          connection.close(protocolError, protocolError, e);
        }

        return Unit.INSTANCE;
      }
    }
  }
}
