/*
 * Reads variable-length integers from an ExtractorInput, where the first set bit of the first
 * byte, counted from the top, gives the total length of 1 to 8 bytes. readVarint reads that first
 * byte, works out the length, reads the remaining bytes into the 8-byte buffer and passes them to
 * decodeVarint, which joins them big-endian. The state field records that the first byte and the
 * length are already known. Because of this, a call that stops with an IOException while reading
 * the remaining bytes resumes without rereading the first byte.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import java.io.IOException;

public final class VarintDecoder {
      public final byte[] buffer;
      public int length;
      public int state;
      public static final long[] LENGTH_MASKS = new long[]{128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};

      public VarintDecoder() {
         this.buffer = new byte[8];
      }

      public VarintDecoder(byte[] buffer, int state, int length) {
         this.buffer = buffer;
         this.state = state;
         this.length = length;
      }

      public static long decodeVarint(byte[] bytes, int length, boolean removeMask) {
         long value = bytes[0] & 0xffL;
         if (removeMask) {
            // Clears the length marker: first byte 0x41 with length 2 becomes 0x01, and a second
            // byte 0x05 then gives 0x0105; without the mask the result would be 0x4105.
            value &= ~LENGTH_MASKS[length - 1];
         }

         for(int index = 1; index < length; ++index) {
            value = value << 8 | (long)(bytes[index] & 255);
         }

         return value;
      }

      public long readVarint(ExtractorInput input, boolean allowEnd, boolean removeMask, int maxLength) throws IOException {
         int currentState = this.state;
         byte[] scratch = this.buffer;
         if (currentState == 0) {
            // Returns -1 when allowEnd is set and the input ends before the first byte.
            if (!input.readFully(scratch, 0, 1, allowEnd)) {
               return -1L;
            }

            int firstByte = scratch[0] & 255;
            int index = 0;

            // the position of the highest set bit in the first byte gives the total length
            int varintLength;
            while(true) {
               if (index >= 8) {
                  varintLength = -1;
                  break;
               }

               // For example, 0x20 first matches mask 32 at index 2, giving length 3; a zero first
               // byte matches no mask and throws.
               if ((LENGTH_MASKS[index] & (long)firstByte) != 0L) {
                  varintLength = index + 1;
                  break;
               }

               ++index;
            }

            this.length = varintLength;
            if (varintLength == -1) {
               throw new IllegalStateException("No valid varint length mask found");
            }

            this.state = 1;
         }

         int readLength = this.length;
         // A length above maxLength returns -2 and resets state, leaving the remaining bytes of
         // that integer unread.
         if (readLength > maxLength) {
            this.state = 0;
            return -2L;
         } else {
            if (readLength != 1) {
               input.readFully(scratch, 1, readLength - 1);
            }

            this.state = 0;
            return decodeVarint(scratch, this.length, removeMask);
         }
      }
}
