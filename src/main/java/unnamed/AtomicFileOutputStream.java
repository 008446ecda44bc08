/*
 * Writes through to a FileOutputStream and, on close, flushes and fsyncs the descriptor before
 * closing it. The closed flag makes repeated close calls do nothing. A failed sync is only logged
 * and the stream is still closed, while write, flush or close errors are thrown to the caller.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class AtomicFileOutputStream extends OutputStream {

  public boolean closed = false;
  public final FileOutputStream fileStream;

  public AtomicFileOutputStream(File file) throws FileNotFoundException {
    this.fileStream = new FileOutputStream(file);
  }

  @Override
  public final void close() throws IOException {
    if (!this.closed) {
      this.closed = true;
      flush();
      try {
        this.fileStream.getFD().sync();
      } catch (IOException e) {
        MediaUtil.logWarningWithException("AtomicFile", "Failed to sync file descriptor:", e);
      }
      this.fileStream.close();
    }
  }

  @Override
  public final void flush() throws IOException {
    this.fileStream.flush();
  }

  @Override
  public final void write(int oneByte) throws IOException {
    this.fileStream.write(oneByte);
  }

  @Override
  public final void write(byte[] buffer) throws IOException {
    this.fileStream.write(buffer);
  }

  @Override
  public final void write(byte[] buffer, int off, int size) throws IOException {
    this.fileStream.write(buffer, off, size);
  }
}
