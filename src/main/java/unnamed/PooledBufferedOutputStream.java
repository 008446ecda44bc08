/*
 * Buffers bytes for a FileOutputStream in an array borrowed from a Glide ArrayPool. Writes fill
 * the array and push it to the file each time it is full. A write that arrives while the array is
 * empty and is at least as large as the array goes straight to the file. flush drains pending
 * bytes. close flushes, closes the file and returns the array to the pool, after which the stream
 * is not written to again.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
   /**
    * Number of bytes held in buffer and not yet written; after each write it stays below
    * buffer.length.
    */
   public int bufferedCount;
   public final ArrayPool bufferPool;

   public byte[] buffer;

   public final FileOutputStream out;

   public PooledBufferedOutputStream(final FileOutputStream out, final ArrayPool bufferPool) {
      this.out = out;
      this.bufferPool = bufferPool;
      // Requests a 65536-byte array. Every size check reads buffer.length, so a larger array from
      // the pool works too.
      this.buffer = (byte[]) bufferPool.get(65536, byte[].class);
   }

   @Override
   public final void close() throws IOException {
      FileOutputStream out = this.out;

      try {
         // The file is closed in finally even when flushing throws.
         this.flush();
      } finally {
         out.close();
      }

      byte[] buffer = this.buffer;
      // Nulling the field keeps a second close from putting the same array into the pool twice.
      if (buffer != null) {
         this.bufferPool.put(buffer);
         this.buffer = null;
      }
   }

   @Override
   public final void flush() throws IOException {
      int count = this.bufferedCount;
      FileOutputStream out = this.out;
      if (count > 0) {
         out.write(this.buffer, 0, count);
         this.bufferedCount = 0;
      }

      out.flush();
   }

   @Override
   public final void write(final byte[] data, final int offset, final int length) throws IOException {
      int written = 0;

      while(true) {
         int remaining = length - written;
         int start = offset + written;
         int count = this.bufferedCount;
         FileOutputStream out = this.out;
         // The bypass applies only when nothing is pending, so earlier buffered bytes are never
         // written after newer ones. For example, with buffer.length 65536, nothing pending and a
         // length of 100000, all 100000 bytes go straight to the file.
         if (count == 0 && remaining >= this.buffer.length) {
            out.write(data, start, remaining);
            return;
         }

         // With 1000 bytes pending and a length of 100000, chunk is 64536, which fills and drains
         // the buffer; the next pass copies the remaining 35464 bytes and stops.
         int chunk = Math.min(remaining, this.buffer.length - count);
         System.arraycopy(data, start, this.buffer, this.bufferedCount, chunk);
         int filled = this.bufferedCount + chunk;
         this.bufferedCount = filled;
         written += chunk;
         int capacity = this.buffer.length;
         if (filled == capacity && filled > 0) {
            out.write(this.buffer, 0, filled);
            this.bufferedCount = 0;
         }

         // A zero length copies nothing and exits here on the first pass.
         if (written >= length) {
            break;
         }
      }

   }

   @Override
   public final void write(final byte[] data) throws IOException {
      this.write(data, 0, data.length);
   }

   @Override
   public final void write(final int value) throws IOException {
      byte[] buffer = this.buffer;
      int count = this.bufferedCount;
      int next = count + 1;
      this.bufferedCount = next;
      // Only the low 8 bits of value are stored.
      buffer[count] = (byte) value;
      if (next == buffer.length && next > 0) {
         this.out.write(buffer, 0, next);
         this.bufferedCount = 0;
      }

   }
}
