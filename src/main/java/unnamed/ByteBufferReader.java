/*
 * Big-endian byte reader over a ByteBuffer, whose reads advance the buffer's position. In its
 * no-argument form it also serves as an encoder that feeds a byte array plus an optional integer
 * into a MessageDigest, reusing a 4-byte scratch buffer under a lock.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class ByteBufferReader implements StreamReader, DataEncoder {
    public final ByteBuffer byteBuffer;

    @Override // unnamed.StreamReader
    public final int readInt() throws ReaderException {
        // Combines two unsigned bytes high byte first, giving 0 to 65535; for example, bytes 0x01
        // and 0x02 yield 258.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    @Override // unnamed.DataEncoder
    public final void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        if (num == null) {
            return;
        }
        messageDigest.update(bArr);
        synchronized (this.byteBuffer) {
            ((Buffer) this.byteBuffer).position(0);
            messageDigest.update(this.byteBuffer.putInt(num.intValue()).array());
        }
    }

    @Override // unnamed.StreamReader
    public final short readUnsignedByte() throws ReaderException {
        if (this.byteBuffer.remaining() >= 1) {
            return (short) (this.byteBuffer.get() & 255);
        }
        throw new ReaderException();
    }

    @Override // unnamed.StreamReader
    public final int read(int i, byte[] bArr) {
        int min = Math.min(i, this.byteBuffer.remaining());
        if (min == 0) {
            // Returns -1 when nothing is left or when i is 0, so a zero-length request looks like
            // the end of the data.
            return -1;
        }
        this.byteBuffer.get(bArr, 0, min);
        return min;
    }

    @Override // unnamed.StreamReader
    public final long skip(long j) {
        int min = (int) Math.min(this.byteBuffer.remaining(), j);
        ByteBuffer byteBuffer = this.byteBuffer;
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return min;
    }

    public ByteBufferReader(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public ByteBufferReader() {
        this.byteBuffer = ByteBuffer.allocate(4);
    }
}
